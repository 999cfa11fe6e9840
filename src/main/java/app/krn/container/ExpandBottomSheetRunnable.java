/*
 * Expands a bottom sheet fragment when run, and does nothing if its behavior is already expanded;
 * a null behavior counts as not expanded, so the animation setup still runs.
 */
package app.krn.container;

import com.google.android.material.bottomsheet.FixedBottomSheetBehavior;
import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetFragmentV2;

import krn.container.KrnContainerUtils;

public final class ExpandBottomSheetRunnable implements Runnable {
   public final KwaiKrnBottomSheetFragmentV2 fragment;

   public ExpandBottomSheetRunnable(KwaiKrnBottomSheetFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      FixedBottomSheetBehavior behavior = this.fragment.getBehavior();
      // state 3 is the expanded state
      boolean expanded;
      if (behavior != null && behavior.getState() == 3) {
         expanded = true;
      } else {
         expanded = false;
      }

      if (!expanded) {
         // The configured animation duration is applied before setState so the expansion uses it;
         // the behavior is then fetched again and null-checked before the state change.
         KrnContainerUtils.INSTANCE.applyAnimDuration(this.fragment.getContext(), this.fragment.getBehavior(), this.fragment.config);
         behavior = this.fragment.getBehavior();
         if (behavior != null) {
            behavior.setState(3);
         }
      }

   }
}
