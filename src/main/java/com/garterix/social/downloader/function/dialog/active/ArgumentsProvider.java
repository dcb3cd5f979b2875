/*
 * Supplies a fragment's arguments Bundle on demand, as NavArgsLazy needs, and fails loudly when
 * the fragment has none.
 */
package com.garterix.social.downloader.function.dialog.active;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
   public final Fragment $this_navArgs;

   public ArgumentsProvider(Fragment $receiver) {
      super(0);
      this.$this_navArgs = $receiver;
   }

   public Bundle invoke() {
      Fragment fragment = this.$this_navArgs;
      Bundle arguments = fragment.getArguments();
      if (arguments == null) {
         // Throws IllegalStateException naming the fragment instead of returning null, so a
         // missing Bundle surfaces when arguments are first read.
         throw new IllegalStateException(new StringBuilder("Fragment ").append(fragment).append(" has null arguments").toString());
      } else {
         return arguments;
      }
   }
}
