/*
 * Applies the server's answer about the follow tab's dot and records when that answer arrived.
 * Only a response with status 200 has any effect. A data value of Boolean.TRUE shows the dot on
 * the follow tab's custom view, and any other value, including false or null, hides it.
 * FollowDotResumeObserver compares the time written to SP_FOLLOW_DOT_TIME_KEY against its one-day
 * limit.
 */
package com.velbeno.gifshow.valmedex.explore;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import model.StatusResponse;

import config.ConfigManager;

public final class FollowDotUpdater<T> implements io.reactivex.functions.Consumer {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public FollowDotUpdater(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        View hideView;
        View showView;
        StatusResponse response = (StatusResponse) o;
        if (PatchProxy.applyVoidOneRefs(response, this, FollowDotUpdater.class, "1")) {
            return;
        }
        Integer status = response.getStatus();
        if (status != null && status.intValue() == 200) {
            // Intrinsics.areEqual is null-safe, so a null data value takes the hide branch.
            if (Intrinsics.areEqual(response.getData(), Boolean.TRUE)) {
                TabLayout tabLayout = this.fragment.mTabLayout;
                TabLayout tabLayout2 = null;
                if (tabLayout == null) {
                    // This call throws, so tabLayout2 is never dereferenced while it is null.
                    Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                } else {
                    tabLayout2 = tabLayout;
                }
                TabLayout.Tab followTab = tabLayout2.getTabAt(this.fragment.getPageIndex(ValmeDexExploreFragment.PageType.FOLLOW));
                // A missing tab or custom view skips the update without error.
                if (followTab != null && (showView = followTab.getCustomView()) != null) {
                    this.fragment.setFollowDotVisible(showView, true);
                }
            } else {
                TabLayout tabLayout3 = this.fragment.mTabLayout;
                if (tabLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                    tabLayout3 = null;
                }
                TabLayout.Tab followTab2 = tabLayout3.getTabAt(this.fragment.getPageIndex(ValmeDexExploreFragment.PageType.FOLLOW));
                if (followTab2 != null && (hideView = followTab2.getCustomView()) != null) {
                    this.fragment.setFollowDotVisible(hideView, false);
                }
            }
            // This is written only after a 200 response, whether the dot was shown or hidden. A
            // failed or non-200 response keeps the old timestamp.
            ConfigManager.instance.putLong("SP_FOLLOW_DOT_TIME_KEY", System.currentTimeMillis());
        }
    }
}
