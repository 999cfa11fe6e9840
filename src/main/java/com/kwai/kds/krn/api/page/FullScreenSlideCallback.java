package com.kwai.kds.krn.api.page;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.FixedBottomSheetBehavior;
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior2;
import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar;
import com.velbeno.widget.selector.view.RoundedRelativeLayout;

import app.krn.container.FloatingConfig;

/**
 * Follows the slide-to-full-screen sheet: between hidden and half screen the mask fades in to the
 * config's opacity; between half and full screen the navigation bars fade in and the top corners
 * straighten. The page hears each change of the sliding status; once hidden, the sheet goes away.
 */
public final class FullScreenSlideCallback extends FixedBottomSheetBehavior.SheetCallback {
    private final FloatingConfig config;
    private final KrnBottomSheetBehavior2<View> behavior;
    private final KwaiKrnBottomSheetSlideFullScreenFragment fragment;
    private final View maskView;
    private final View[] navigationBars;
    private final RoundedRelativeLayout container;
    private final int cornerRadius;

    public FullScreenSlideCallback(FloatingConfig config, KrnBottomSheetBehavior2<View> behavior,
            KwaiKrnBottomSheetSlideFullScreenFragment fragment, View maskView,
            KrnBottomSheetNavigationBar navigationBar, View stickNav, View fixedNav, View stickBehindNav,
            RoundedRelativeLayout container, int cornerRadius) {
        this.config = config;
        this.behavior = behavior;
        this.fragment = fragment;
        this.maskView = maskView;
        this.navigationBars = new View[]{navigationBar, stickNav, fixedNav, stickBehindNav};
        this.container = container;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void onSheetSlide(@NonNull View bottomSheet, float slideOffset) {
        if (Float.isNaN(slideOffset)) {
            return;
        }
        // slideOffset runs from -1 (hidden) through 0 (half screen) to 1 (full screen).
        float shown = Math.max(0f, Math.min(1f, 1f + slideOffset));
        float full = Math.max(0f, Math.min(1f, slideOffset));
        if (maskView != null) {
            maskView.setAlpha((config != null ? config.getMaskOpacity() : 0.3f) * shown);
        }
        for (View bar : navigationBars) {
            if (bar != null) {
                bar.setAlpha(full);
            }
        }
        if (container != null) {
            container.setCornerRadius(Math.round(cornerRadius * (1f - full)));
        }
        fragment.notifySlidingStatus(false);
    }

    @Override
    public void onSheetStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.dismissFragment();
        } else {
            fragment.notifySlidingStatus(false);
        }
    }
}
