/*
 * Refreshes the feed shown in the explore fragment's selected tab when a view event arrives. It
 * reads the fragment's selected position and tab list, and keeps the tab's fragment only if it is
 * a ValmeDexHomeFeedFragment whose fromType counts as an explore type. It then asks the current
 * page's list view model to refresh. Any failed check ends the call without doing anything.
 */
package com.velbeno.gifshow.valmedex.explore;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FeedListRefreshConsumer<T> implements FenmeRexModel.Consumer {
    public final ValmeDexExploreFragment fragment;
    
    public FeedListRefreshConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }
    
    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.Consumer
    public final void accept(Object o) {
        View it = (View) o;
        ValmeDexHomeFeedViewModel feedViewModel;
        // When PatchProxy reports that it handled the call, nothing else runs; the same guard
        // pattern appears again further down.
        if (PatchProxy.applyVoidOneRefs(it, this, FeedListRefreshConsumer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        int index = this.fragment.mSelectedPosition;
        ValmeDexHomeFeedFragment feedFragment = null;
        // The bounds check skips a selected position of -1, or one past the end such as position 3
        // with three tabs, either of which would throw in get.
        if (index >= 0 && index < this.fragment.mTabFragments.size()) {
            // Each tab entry is a pair whose second element is the tab's fragment.
            ValmeDexBaseFragment second = this.fragment.mTabFragments.get(this.fragment.mSelectedPosition).getSecond();
            if (second instanceof ValmeDexHomeFeedFragment) {
                feedFragment = (ValmeDexHomeFeedFragment) second;
            }
            // A second PatchProxy check, keyed to the feed fragment, can stop the refresh before
            // the explore-type test.
            if (feedFragment != null && !PatchProxy.applyVoid(feedFragment, ValmeDexHomeFeedFragment.class, "10")) {
                ValmeDexFeedTrackType.Companion companion = ValmeDexFeedTrackType.Companion;
                String fromType = feedFragment.fromType;
                // A feed fragment whose fromType is not an explore type is left alone even when it
                // sits in a tab.
                if (!companion.isExploreType(fromType)) {
                    return;
                }
                FenmeRexPage currentPage = feedFragment.getCurrentPage();
                ValmeDexPageViewModel model = currentPage != null ? currentPage.model() : null;
                // Only a ValmeDexHomeListViewModel page is refreshed; a missing page or any other
                // model type is a no-op.
                if (model instanceof ValmeDexHomeListViewModel) {
                    feedViewModel = (ValmeDexHomeListViewModel) model;
                } else {
                    feedViewModel = null;
                }
                if (feedViewModel != null) {
                    feedViewModel.refresh();
                }
            }
        }
    }
}
