/*
 * Updates the follow tab's dot from a has-new response and records when a check succeeded. Only a
 * response with status 200 is acted on; any other status, or a null one, leaves both the dot and
 * the stored time untouched. On success, the dot on the follow tab's custom view is shown when
 * data is TRUE and hidden otherwise. The current time is then saved under SP_FOLLOW_DOT_TIME_KEY.
 */
package com.velbeno.gifshow.valmedex.explore;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.kwai.robust.PatchProxy;

import storage.KeyValueStore;

import valmedex.model.FollowHasNewWrapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class FollowDotConsumer<T> implements Consumer {
    public final ValmeDexExploreFragment fragment;
    
    public FollowDotConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }
    
    @Override // reactive.Consumer
    public final void accept(Object o) {
        FollowHasNewWrapper it = (FollowHasNewWrapper) o;
        if (PatchProxy.applyVoidOneRefs(it, this, FollowDotConsumer.class, "1")) {
            return;
        }
        Integer status = it.getStatus();
        boolean isSuccess = false;
        if (status != null) {
            // A null status is treated like a failure, so there is no dot change and no timestamp.
            if (status.intValue() == 200) {
                isSuccess = true;
            }
        }
        if (isSuccess) {
            Boolean data = it.getData();
            TabLayout layout = null;
            // areEqual treats null data the same as FALSE, so null also hides the dot.
            if (Intrinsics.areEqual(data, Boolean.TRUE)) {
                TabLayout tabLayout = this.fragment.mTabLayout;
                // mTabLayout must be set before this runs; a null layout throws an
                // uninitialized-property exception instead of being skipped.
                if (tabLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                } else {
                    layout = tabLayout;
                }
                TabLayout.Tab followTab = layout.getTabAt(this.fragment.getPageIndex(ValmeDexExploreFragment.PageType.FOLLOW));
                // No tab at the follow index, or a tab without a custom view, means there is no
                // dot to change.
                if (followTab != null) {
                    View customView = followTab.getCustomView();
                    if (customView != null) {
                        this.fragment.setTabDotVisible(customView, true);
                    }
                }
            } else {
                TabLayout tabLayout2 = this.fragment.mTabLayout;
                if (tabLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                } else {
                    layout = tabLayout2;
                }
                TabLayout.Tab followTab2 = layout.getTabAt(this.fragment.getPageIndex(ValmeDexExploreFragment.PageType.FOLLOW));
                if (followTab2 != null) {
                    View customView2 = followTab2.getCustomView();
                    if (customView2 != null) {
                        this.fragment.setTabDotVisible(customView2, false);
                    }
                }
            }
            // The timestamp is written after either branch, so it records the last successful
            // check, not the last time a dot was shown.
            KeyValueStore.INSTANCE.putLong("SP_FOLLOW_DOT_TIME_KEY", System.currentTimeMillis());
        }
    }
}
