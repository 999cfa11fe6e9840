/*
 * Refreshes the list on the currently selected explore page when the observed model emits a View.
 * It reads mCurrentIndex and mPages from the fragment and takes the second element of that page's
 * pair. It goes on only for a ValmeDexHomeFeedFragment whose track type supportsRefresh accepts,
 * and the refresh itself is handed to the ValmeDexHomeListViewModel behind that fragment's list
 * page.
 */
package com.velbeno.gifshow.valmedex.explore;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ListRefreshConsumer<T> implements FenmeRexModel.ValueListener {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public ListRefreshConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.ValueListener
    public void onValueChanged(Object o) {
        View view = (View) o;
        if (PatchProxy.applyVoidOneRefs(view, this, ListRefreshConsumer.class, "1")) {
            return;
        }
        // A null value throws here, before any page lookup.
        Intrinsics.checkNotNullParameter(view, "it");
        int index = this.fragment.mCurrentIndex;
        // Out-of-range indexes are ignored. With three pages, an index of -1 or 3 leaves the
        // method without a refresh.
        if (index >= 0 && index < this.fragment.mPages.size()) {
            ValmeDexBaseFragment second = this.fragment.mPages.get(this.fragment.mCurrentIndex).getSecond();
            ValmeDexHomeFeedFragment valmeDexHomeFeedFragment = null;
            // Any other fragment type leaves valmeDexHomeFeedFragment null, and the next check
            // ends the call.
            if (second instanceof ValmeDexHomeFeedFragment) {
                valmeDexHomeFeedFragment = (ValmeDexHomeFeedFragment) second;
            }
            // The call also stops when the PatchProxy check on the feed fragment returns true, or
            // when supportsRefresh rejects its track type.
            if (valmeDexHomeFeedFragment == null || PatchProxy.applyVoid(valmeDexHomeFeedFragment, ValmeDexHomeFeedFragment.class, "10") || !ValmeDexFeedTrackType.Companion.supportsRefresh(valmeDexHomeFeedFragment.mTrackType)) {
                return;
            }
            FenmeRexPage page = valmeDexHomeFeedFragment.getListPage();
            ValmeDexHomeListViewModel valmeDexHomeListViewModel = null;
            ValmeDexPageViewModel model = page == null ? null : page.model();
            if (model instanceof ValmeDexHomeListViewModel) {
                valmeDexHomeListViewModel = (ValmeDexHomeListViewModel) model;
            }
            // Only a ValmeDexHomeListViewModel can be refreshed. A missing page or any other model
            // type ends the call here.
            if (valmeDexHomeListViewModel == null) {
                return;
            }
            valmeDexHomeListViewModel.refresh();
        }
    }
}
