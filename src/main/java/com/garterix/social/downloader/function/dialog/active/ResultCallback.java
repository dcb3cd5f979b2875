/*
 * A single shared one-argument callback that takes a Boolean result and returns Unit.
 */
package com.garterix.social.downloader.function.dialog.active;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultCallback extends Lambda implements Function1 {
   public static final ResultCallback INSTANCE = new ResultCallback();

   public ResultCallback() {
      super(1);
   }

   /**
    * Casts the value to Boolean, so a null value throws on unboxing and a non-Boolean one throws
    * ClassCastException.
    */
   public Object invoke(Object value) {
      // the result is not used
      boolean result = (Boolean)value;
      return Unit.INSTANCE;
   }
}
