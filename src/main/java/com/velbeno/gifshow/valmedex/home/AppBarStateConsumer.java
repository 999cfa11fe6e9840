/*
 * Handles ToggleState values for the home tab fragment. When a state is visible but not enabled
 * and the host activity is usable, it snaps the app bar to collapsed without animation and makes
 * the top title background fully opaque.
 */
package com.velbeno.gifshow.valmedex.home;

import android.view.View;

import appinfo.AppInfo;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import playback.ToggleState;

import io.reactivex.functions.Consumer;

public final class AppBarStateConsumer<T> implements Consumer {
    public final ValmeDexHomeTabFragment fragment;

    public AppBarStateConsumer(ValmeDexHomeTabFragment valmeDexHomeTabFragment) {
        this.fragment = valmeDexHomeTabFragment;
    }

    @Override
    public void accept(Object obj) {
        ToggleState toggleState = (ToggleState) obj;
        // Only the visible-and-disabled pair of flags acts; every other combination leaves the app
        // bar and title background as they are.
        if (toggleState.visible && !toggleState.enabled) {
            androidx.fragment.app.FragmentActivity hostActivity = this.fragment.getActivity();
            // A detached fragment (null activity) or an activity that AppInfo reports as
            // unavailable skips all view work.
            if (hostActivity != null && !AppInfo.isUnavailable(hostActivity)) {
                // Collapse the app bar and show the title background fully.
                AppBarLayout appBarLayout = this.fragment.appBarLayout;
                View view = null;
                // Throws if the fragment has not assigned its app bar yet, so this consumer must
                // only receive states after the fragment's views exist.
                if (appBarLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
                    appBarLayout = null;
                }
                // The first false collapses rather than expands; the second turns off animation so
                // the bar jumps straight to its collapsed position.
                appBarLayout.setExpanded(false, false);
                View topTitleBackground = this.fragment.topTitleBackground;
                if (topTitleBackground == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTopTitleBackground");
                } else {
                    view = topTitleBackground;
                }
                view.setAlpha(1.0f);
            }
        }
    }
}
