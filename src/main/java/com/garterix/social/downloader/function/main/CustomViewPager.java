/*
 * A ViewPager whose swiping can be switched off at run time. While paging is disabled it neither
 * checks child scrolling, intercepts touches nor handles them itself, so gestures stay with the
 * page content. setPagingEnabled flips the flag, and MainFragment drives it from a login provider
 * callback.
 */
package com.garterix.social.downloader.function.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {
   /**
    * Starts true, so the pager behaves as a normal ViewPager until told otherwise.
    */
   private boolean isPagingEnabled = true;

   public CustomViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public boolean canScroll(View view, boolean checkView, int dx, int x, int y) {
      return this.isPagingEnabled && super.canScroll(view, checkView, dx, x, y);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      boolean intercepted = false;
      try {
         // The short-circuit skips the superclass entirely while disabled, so no drag tracking
         // begins.
         if (this.isPagingEnabled && super.onInterceptTouchEvent(event)) {
            intercepted = true;
         }
         return intercepted;
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
         return false;
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Returning false while disabled means the pager does not consume the gesture, so no page
      // change can start from a swipe.
      return this.isPagingEnabled && super.onTouchEvent(event);
   }

   @Override
   public void removeView(View view) {
      super.removeView(view);
   }

   public final void setPagingEnabled(boolean isPagingEnabled) {
      this.isPagingEnabled = isPagingEnabled;
   }
}
