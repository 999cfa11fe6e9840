/*
 * Moves a slide full screen sheet to its half screen state when run, then builds the page inside
 * it. It collapses the sheet, sets a top offset from the floating config position and records the
 * half screen offset in the launch options. If the fragment is still added, it then creates a KRN
 * page fragment wired to a bridge context and puts it into the sheet's container. A sheet that is
 * already collapsed is left untouched and gets no new page.
 */
package app.krn.container;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.FixedBottomSheetBehavior;
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior2;
import com.kuaishou.krn.delegate.KrnDelegateConfig;
import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.kling.R;

import app.bridge.context.AbstractBridgeContext;
import app.krn.bridge4.KrnApiHolder;
import app.context.AppContextHolder;
import util.DimensionUtils;
import krn.container.KrnContainerUtils;
import krn.memory.KrnLaunchModel;
import slide.SlideModule;
import slide.SlideModuleImpl;

public final class SlideToHalfScreenRunnable implements Runnable {
   public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;
   public final FloatingConfig floatingConfig;
   public final KrnBottomSheetBehavior2<View> behavior;

   public SlideToHalfScreenRunnable(KwaiKrnBottomSheetSlideFullScreenFragment fragment, FloatingConfig floatingConfig, KrnBottomSheetBehavior2<View> behavior) {
      this.fragment = fragment;
      this.floatingConfig = floatingConfig;
      this.behavior = behavior;
   }

   @Override
   public final void run() {
      Window window = null;
      FixedBottomSheetBehavior currentBehavior = this.fragment.bottomSheetBehavior;

      // state 4 is the collapsed (half screen) state
      if (currentBehavior.getState() != 4) {
         KrnContainerUtils containerUtils = KrnContainerUtils.INSTANCE;
         Context context = this.fragment.getContext();
         KrnBottomSheetBehavior2<View> sheetBehavior = this.fragment.bottomSheetBehavior;
         // The animation duration is applied before setState(4) so the collapse animates with the
         // configured duration.
         containerUtils.applyAnimDuration(context, sheetBehavior, this.fragment.floatingConfig);
         FixedBottomSheetBehavior collapsingBehavior = this.fragment.bottomSheetBehavior;
         collapsingBehavior.setState(4);
         float containerHeight;
         View rootView = this.fragment.contentRootView;
         if (rootView != null) {
            containerHeight = (float)rootView.getHeight();
         } else {
            containerHeight = 0.0F;
         }

         int sheetHeight = this.fragment.bottomSheetHeight;
         // This is the distance in px from the container top to the half screen sheet: a 2000 px
         // container with an 800 px sheet gives 1200.
         float halfScreenOffset = containerHeight - (float)sheetHeight;
         FloatingConfig config = this.floatingConfig;
         int position;
         if (config != null) {
            position = config.position;
         } else {
            position = 0;
         }

         // A position is used only when it fits the container and is at least the sheet height:
         // container 2000, sheet 800 and position 1200 give a top offset of 800; a position of
         // 2500 or 600 is ignored.
         if (position > 0) {
            float positionValue = (float)position;
            if (positionValue <= containerHeight && sheetHeight <= position) {
               this.behavior.setTopOffset((int)(containerHeight - positionValue));
            }
         }

         FloatingConfig paramsConfig = this.floatingConfig;
         if (paramsConfig != null) {
            KrnLaunchModel launchModel = paramsConfig.getParams();
            if (launchModel != null) {
               Bundle launchOptions = launchModel.getLaunchOptions();
               if (launchOptions != null) {
                  // The offset is stored in dp, converted with the application context, before
                  // KwaiRnFragment.create receives the same launch model, so the new page starts
                  // with the offset already in its launch options.
                  launchOptions.putInt("halfScreenOffset", DimensionUtils.pxToDp(AppContextHolder.getContext(), halfScreenOffset));
               }
            }
         }

         KrnApiHolder logger = KrnApiHolder.INSTANCE;
         logger.info("slideFullScreenBottomSheet", "\u5bb9\u5668\u9ad8\u5ea6\u4e3a\uff1a" + containerHeight + "  \u534a\u5c4f\u9ad8\u5ea6\uff1a" + this.fragment.bottomSheetHeight + " \u534a\u5c4f\u504f\u79fb\u8ddd\u79bb\uff1a" + halfScreenOffset);
         // The sheet is collapsed and logged even when the fragment is no longer added; only the
         // page creation is skipped.
         if (!this.fragment.isAdded()) {
            logger.info("slideFullScreenBottomSheet", "the fragment is currently not added to its activity");
            return;
         }

         KwaiKrnBottomSheetSlideFullScreenFragment sheet = this.fragment;
         FloatingConfig hostConfig = this.floatingConfig;
         KwaiRnFragment krnFragment = KwaiRnFragment.create(hostConfig != null ? hostConfig.getParams() : null);
         sheet.krnFragment = krnFragment;
         // The page's bridge context exposes the slide module bound to this sheet and reaches the
         // page through the delegate variable KDS_BRIDGE_CONTEXT.
         AbstractBridgeContext bridgeContext = new LaunchContextHost(krnFragment, hostConfig);
         bridgeContext.registerModule(SlideModule.class, new SlideModuleImpl(sheet));
         KrnDelegateConfig.Builder builder = KrnDelegateConfig.newBuilder();
         builder.variables.put("KDS_BRIDGE_CONTEXT", bridgeContext);
         KrnDelegateConfig delegateConfig = builder.build();
         krnFragment.setKrnDelegateConfig(delegateConfig);
         Activity activity = sheet.getActivity();
         // The window stays null when the sheet has no activity.
         krnFragment.setAttachedWindow(activity != null ? activity.getWindow() : window);
         krnFragment.setCloseHandler(sheet);
         krnFragment.setStateView(new SlideFullScreenContentCallback(hostConfig, sheet));
         FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
         transaction.replace(R.id.rn_container, krnFragment);
         // Allowing state loss lets the replace commit even after the host saved its state, at the
         // cost of the transaction possibly being lost on restore.
         transaction.commitAllowingStateLoss();
      }
   }
}
