/*
 * Hides the dot on the follow tab once a status response reports success. It finds the tab at the
 * FOLLOW page index in the fragment's TabLayout and clears the dot on that tab's custom view
 * through setFollowDotVisible.
 */
package com.velbeno.gifshow.valmedex.explore;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import model.StatusResponse;

public final class FollowDotHideConsumer<T> implements io.reactivex.functions.Consumer {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public FollowDotHideConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        StatusResponse response = (StatusResponse) o;
        if (PatchProxy.applyVoidOneRefs(response, this, FollowDotHideConsumer.class, "1")) {
            return;
        }
        Integer status = response.getStatus();
        // A null status or any code other than 200, for example 500, leaves the dot as it is.
        if (status != null && status.intValue() == 200) {
            TabLayout tabLayout = this.fragment.mTabLayout;
            if (tabLayout == null) {
                // This call throws when the TabLayout is unset, so getTabAt is never called on
                // null.
                Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                tabLayout = null;
            }
            TabLayout.Tab followTab = tabLayout.getTabAt(this.fragment.getPageIndex(ValmeDexExploreFragment.PageType.FOLLOW));
            // A missing tab, or a tab with no custom view, makes the call a no-op rather than an
            // error.
            if (followTab != null) {
                View customView = followTab.getCustomView();
                if (customView != null) {
                    this.fragment.setFollowDotVisible(customView, false);
                }
            }
        }
    }
}
