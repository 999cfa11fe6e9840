/*
 * Handles clicks on the floating sheet's mask: it first sets the "onFloatingMaskClick" fragment
 * value on the page, then closes the sheet if the floating config allows outside cancel.
 */
package app.krn.container;

import android.view.View;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

import app.krn.bridge4.ElvoToDelegate;

public final class FloatingMaskClickListener implements View.OnClickListener {
   public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;
   public final FloatingConfig floatingConfig;

   public FloatingMaskClickListener(KwaiKrnBottomSheetSlideFullScreenFragment fragment, FloatingConfig floatingConfig) {
      this.fragment = fragment;
      this.floatingConfig = floatingConfig;
   }

   @Override
   public final void onClick(View view) {
      KwaiRnFragment krnFragment = this.fragment.krnFragment;
      if (krnFragment != null) {
         // The value is an empty payload; this step is skipped while the page fragment has not
         // been created.
         ElvoToDelegate.INSTANCE.setFragmentValue(krnFragment, "onFloatingMaskClick", "");
      }

      FloatingConfig config = this.floatingConfig;
      boolean outsideCancelable;
      if (config != null) {
         outsideCancelable = config.isOutsideCancelable();
      } else {
         // With no floating config, a mask click closes the sheet by default.
         outsideCancelable = true;
      }

      if (outsideCancelable) {
         this.fragment.closeSheet(true);
      }

   }
}
