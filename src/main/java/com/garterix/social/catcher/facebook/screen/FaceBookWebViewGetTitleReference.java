/*
 * Wraps FaceBookWebView.onGetTitle as a one-argument Kotlin function, so a chrome client can
 * report page titles to the view.
 */
package com.garterix.social.catcher.facebook.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.Nullable;

public final class FaceBookWebViewGetTitleReference extends FunctionReferenceImpl implements Function1 {
   public FaceBookWebViewGetTitleReference(FaceBookWebView view) {
      // Arity 1, the bound view as receiver, plus the method's name and JVM signature.
      super(1, view, FaceBookWebView.class, "onGetTitle", "onGetTitle(Ljava/lang/String;)V", 0);
   }

   @Override
   public Object invoke(Object title) {
      // A non-String argument throws ClassCastException.
      this.invoke((String)title);
      return Unit.INSTANCE;
   }

   public final void invoke(@Nullable String title) {
      ((FaceBookWebView)this.receiver).onGetTitle(title);
   }
}
