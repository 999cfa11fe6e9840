/*
 * Serves the state views of the page fragment that SlideToHalfScreenRunnable builds for the slide
 * full screen sheet.
 */
package app.krn.container;

import android.view.View;
import android.view.ViewGroup;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment;

import krn.memory.KrnLaunchModel;
import krnview.StateViewProvider;

/**
 * State views of the slide full screen sheet's page: the loading view always shows, the error view
 * unless the page hides its state view, and both take the sheet's bottomSheetHeight.
 */
public final class SlideFullScreenContentCallback implements StateViewProvider {
   public final FloatingConfig floatingConfig;
   public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;

   public SlideFullScreenContentCallback(FloatingConfig floatingConfig, KwaiKrnBottomSheetSlideFullScreenFragment fragment) {
      this.floatingConfig = floatingConfig;
      this.fragment = fragment;
   }

   @Override
   public boolean showLoadingView() {
      // The loading view is shown whatever the config says.
      return true;
   }

   @Override
   public View getLoadingView(ViewGroup parent, View view) {
      // The given view is resized in place and returned, so a null view passes through unchanged.
      if (view != null) {
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         if (layoutParams != null) {
            layoutParams.height = this.fragment.bottomSheetHeight;
         }
      }

      return view;
   }

   @Override
   public View getErrorView(ViewGroup parent, View view) {
      // It gets the same height as the loading view, so the error state fills the same sheet area.
      if (view != null) {
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         if (layoutParams != null) {
            layoutParams.height = this.fragment.bottomSheetHeight;
         }
      }

      return view;
   }

   @Override
   public boolean showErrorView() {
      boolean pending = false;
      // Without a floating config or launch model the error view stays off; only a launch model
      // that does not hide state views turns it on.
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
