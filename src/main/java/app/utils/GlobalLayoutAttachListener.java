/*
 * Ties a global-layout listener to window attachment. The listener is added to the holder view's
 * tree observer on attach and removed on detach, so it does not keep firing after the view leaves
 * the window.
 */
package app.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kwai.yoda.util.ActivityTagIcon;

public class GlobalLayoutAttachListener implements View.OnAttachStateChangeListener {
   public final ActivityTagIcon viewHolder;
   public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

   public GlobalLayoutAttachListener(ActivityTagIcon holder, ViewTreeObserver.OnGlobalLayoutListener onLayoutChangeListener) {
      this.viewHolder = holder;
      this.layoutListener = onLayoutChangeListener;
   }

   @Override
   public void onViewDetachedFromWindow(View v) {
      // This uses the holder's view rather than the v argument. Removing a listener from an
      // observer that is no longer alive throws IllegalStateException, hence the isAlive check.
      ViewTreeObserver vtObserver = this.viewHolder.view.getViewTreeObserver();
      if (vtObserver.isAlive()) {
         vtObserver.removeOnGlobalLayoutListener(this.layoutListener);
      }
   }

   @Override
   public void onViewAttachedToWindow(View v) {
      this.viewHolder.view.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
   }
}
