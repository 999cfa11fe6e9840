package app.krn.container;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment;

import krn.memory.KrnLaunchModel;
import sheet.SlideContentCallback;

/**
 * State-view callback for the slide full screen sheet. Sliding is always allowed, and the content
 * height is forced to the sheet's bottomSheetHeight.
 */
public final class SlideFullScreenContentCallback implements SlideContentCallback {
   public final FloatingConfig floatingConfig;
   public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;

   public SlideFullScreenContentCallback(FloatingConfig floatingConfig, KwaiKrnBottomSheetSlideFullScreenFragment fragment) {
      this.floatingConfig = floatingConfig;
      this.fragment = fragment;
   }

   @Override
   public boolean canSlide() {
      return true;
   }

   @Override
   public View applySheetHeight(ViewGroup parent, View view) {
      // The default handling runs first, so the bottomSheetHeight set below replaces any height it
      // assigns.
      SlideContentCallback.DefaultImpls.applySheetHeight(this, parent, view);
      // A null view, or one without layout params, is returned unchanged.
      if (view != null) {
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         if (layoutParams != null) {
            layoutParams.height = this.fragment.bottomSheetHeight;
         }
      }

      return view;
   }

   @Override
   public View applySheetHeightAlt(ViewGroup parent, View view) {
      SlideContentCallback.DefaultImpls.applySheetHeightAlt(this, parent, view);
      if (view != null) {
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         if (layoutParams != null) {
            layoutParams.height = this.fragment.bottomSheetHeight;
         }
      }

      return view;
   }

   @Override
   public boolean hasPendingLaunch() {
      boolean pending = false;
      FloatingConfig config = this.floatingConfig;
      if (config != null) {
         KrnLaunchModel launchModel = config.getParams();
         if (launchModel != null && !launchModel.isHideStateView()) {
            pending = true;
         }
      }

      return pending;
   }
}
