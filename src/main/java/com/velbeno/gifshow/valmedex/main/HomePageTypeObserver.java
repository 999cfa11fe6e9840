/*
 * Keeps the bottom bar's selected tab in step with an observed home page type. Each change is
 * matched by its integer value against HOME, EXPLORE, CREATE, ASSETS and MY, and the bar's view
 * for that type is passed to selectTab together with the stored tab. The bar and the tab are fixed
 * at construction. The bar's matching view must already be set when a change arrives.
 */
package com.velbeno.gifshow.valmedex.main;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class HomePageTypeObserver<T> implements Observer {
    public final ValmeDexHomeBottomBar bottomBar;
    public final ValmeDexHomeBottomBar.Tab tab;

    @Override
    public final void onChanged(Object obj) {
        ValmeDexHomeBottomBar.HomePageType type = (ValmeDexHomeBottomBar.HomePageType) obj;
        // When PatchProxy.applyVoidOneRefs returns true, the whole handler is skipped and no tab
        // is selected.
        if (PatchProxy.applyVoidOneRefs(type, this, HomePageTypeObserver.class, "1")) {
            return;
        }
        // Types are compared by getValue rather than by identity, so the first constant whose
        // value matches wins. A value that matches none of the five leaves the selection
        // unchanged.
        if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.HOME.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar = this.bottomBar;
            View view = valmeDexHomeBottomBar.homeAreaView;
            if (view == null) {
                // The Intrinsics call throws, so an unset view ends the handler here instead of
                // reaching selectTab with null.
                Intrinsics.throwUninitializedPropertyAccessException("mHomeAreaView");
                view = null;
            }
            valmeDexHomeBottomBar.selectTab(view, this.tab);
        } else if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.EXPLORE.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar2 = this.bottomBar;
            View view2 = valmeDexHomeBottomBar2.exploreView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mExploreView");
                view2 = null;
            }
            valmeDexHomeBottomBar2.selectTab(view2, this.tab);
        } else if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.CREATE.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar3 = this.bottomBar;
            View view3 = valmeDexHomeBottomBar3.createAreaView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCreateAreaView");
                view3 = null;
            }
            valmeDexHomeBottomBar3.selectTab(view3, this.tab);
        } else if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.ASSETS.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar4 = this.bottomBar;
            View view4 = valmeDexHomeBottomBar4.assetsView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAssetsView");
                view4 = null;
            }
            valmeDexHomeBottomBar4.selectTab(view4, this.tab);
        } else if (type.getValue() == ValmeDexHomeBottomBar.HomePageType.MY.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar5 = this.bottomBar;
            View view5 = valmeDexHomeBottomBar5.myAreaView;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMyAreaView");
                view5 = null;
            }
            valmeDexHomeBottomBar5.selectTab(view5, this.tab);
        }
    }

    /**
     * Both arguments are stored as given, and the same tab object is passed on every change.
     */
    public HomePageTypeObserver(ValmeDexHomeBottomBar valmeDexHomeBottomBar, ValmeDexHomeBottomBar.Tab tab) {
        this.bottomBar = valmeDexHomeBottomBar;
        this.tab = tab;
    }
}
