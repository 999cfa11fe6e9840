/*
 * Observes the selected home page type and replays a tab click on the bar, so a change to the
 * observed value selects the matching tab as though the user had tapped it.
 */
package com.velbeno.gifshow.valmedex.main;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabObserver<T> implements Observer<T> {
    public final ValmeDexHomeBottomBar bar;
    /**
     * Model passed to every onTabClicked call, the same one for all five tabs.
     */
    public final ValmeDexHomeBottomBar.HomeBottomBarModel action;

    public HomeTabObserver(ValmeDexHomeBottomBar valmeDexHomeBottomBar, ValmeDexHomeBottomBar.HomeBottomBarModel tabAction) {
        this.bar = valmeDexHomeBottomBar;
        this.action = tabAction;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        ValmeDexHomeBottomBar.HomePageType homePageTab = (ValmeDexHomeBottomBar.HomePageType) t;
        if (PatchProxy.applyVoidOneRefs(homePageTab, this, HomeTabObserver.class, "1")) {
            return;
        }
        // Tabs are matched by getValue rather than by identity; a value that matches none of the
        // five tabs does nothing.
        View view = null;
        // For example, an update to EXPLORE passes mExploreView and this.action to onTabClicked.
        if (homePageTab.getValue() == ValmeDexHomeBottomBar.HomePageType.HOME.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar = this.bar;
            View view2 = valmeDexHomeBottomBar.mHomeAreaView;
            if (view2 == null) {
                // If the bar has not set this tab view yet,
                // throwUninitializedPropertyAccessException throws, so onTabClicked never receives
                // a null view; the same holds for each branch below.
                Intrinsics.throwUninitializedPropertyAccessException("mHomeAreaView");
            } else {
                view = view2;
            }
            valmeDexHomeBottomBar.onTabClicked(view, this.action);
        } else if (homePageTab.getValue() == ValmeDexHomeBottomBar.HomePageType.EXPLORE.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar2 = this.bar;
            View view3 = valmeDexHomeBottomBar2.mExploreView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mExploreView");
            } else {
                view = view3;
            }
            valmeDexHomeBottomBar2.onTabClicked(view, this.action);
        } else if (homePageTab.getValue() == ValmeDexHomeBottomBar.HomePageType.CREATE.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar3 = this.bar;
            View view4 = valmeDexHomeBottomBar3.mCreateAreaView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCreateAreaView");
            } else {
                view = view4;
            }
            valmeDexHomeBottomBar3.onTabClicked(view, this.action);
        } else if (homePageTab.getValue() == ValmeDexHomeBottomBar.HomePageType.ASSETS.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar4 = this.bar;
            View view5 = valmeDexHomeBottomBar4.mAssetsView;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAssetsView");
            } else {
                view = view5;
            }
            valmeDexHomeBottomBar4.onTabClicked(view, this.action);
        } else if (homePageTab.getValue() == ValmeDexHomeBottomBar.HomePageType.MY.getValue()) {
            ValmeDexHomeBottomBar valmeDexHomeBottomBar5 = this.bar;
            View view6 = valmeDexHomeBottomBar5.mMyAreaView;
            if (view6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMyAreaView");
            } else {
                view = view6;
            }
            valmeDexHomeBottomBar5.onTabClicked(view, this.action);
        }
    }
}
