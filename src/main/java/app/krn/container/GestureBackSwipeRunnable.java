/*
 * Turns back-swipe gestures on or off for a gesture-back activity when run, covering both its
 * swipe layout and its gesture controller; each is skipped when null.
 */
package app.krn.container;

import com.kwai.kds.krn.api.page.KwaiRnGestureBackActivity;
import com.velbeno.gifshow.widget.SwipeLayout;

import gesture.GestureController;

public final class GestureBackSwipeRunnable implements Runnable {
   public final KwaiRnGestureBackActivity activity;
   public final boolean enabled;

   public GestureBackSwipeRunnable(KwaiRnGestureBackActivity activity, boolean enabled) {
      this.activity = activity;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      KwaiRnGestureBackActivity activity = this.activity;
      boolean enabled = this.enabled;
      int initFlag = KwaiRnGestureBackActivity.sInitFlag;
      SwipeLayout swipeLayout = activity.swipeLayout;
      if (swipeLayout != null) {
         swipeLayout.setEnabled(enabled);
      }

      GestureController gestureController = activity.gestureController;
      if (gestureController != null) {
         // Enabling attaches the activity's gesture target before clearing the disabled flag;
         // disabling only sets the flag and leaves the controller attached.
         if (enabled) {
            gestureController.attach(activity.gestureTarget);
            activity.gestureController.setDisabled(false);
         } else {
            gestureController.setDisabled(true);
         }
      }
   }
}
