/*
 * Sets whether an RN activity's swipe layout is enabled when run and skips an activity without
 * one; the flag is fixed at construction, so each toggle needs its own runnable.
 */
package app.krn.container;

import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.velbeno.gifshow.widget.SwipeLayout;

public final class SwipeEnableRunnable implements Runnable {
   public final KwaiRnActivity activity;
   public final boolean enabled;

   public SwipeEnableRunnable(KwaiRnActivity activity, boolean enabled) {
      this.activity = activity;
      this.enabled = enabled;
   }

   @Override
   public final void run() {
      KwaiRnActivity activity = this.activity;
      boolean enabled = this.enabled;
      SwipeLayout swipeLayout = activity.swipeLayout;
      if (swipeLayout != null) {
         swipeLayout.setEnabled(enabled);
      }
   }
}
