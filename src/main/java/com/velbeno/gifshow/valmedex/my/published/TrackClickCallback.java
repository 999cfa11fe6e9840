/*
 * Handles a click on a published item by opening the home feed for this page's view model, passing
 * along the clicked view, and then recording the clicked index as the count source's scroll
 * position.
 */
package com.velbeno.gifshow.valmedex.my.published;

import android.view.View;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

public final class TrackClickCallback<DATA1, DATA2> implements FenmeRexModel.DualDataAction<Integer, View> {

    public final ValmeDexMyPublishedFragment fragment;
    
    public final ValmeDexMyPublishedPageViewModel viewModel;
    
    public TrackClickCallback(ValmeDexMyPublishedFragment fragment, ValmeDexMyPublishedPageViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }
    
    @Override
    public void accept(Integer data, View view) {
        // A null view throws here, before the store is registered or anything opens.
        Intrinsics.checkNotNullParameter(view, "view");
        // The store is registered before the feed opens, under the same key passed to
        // openHomeFeedWithViewModel, so both strings must stay identical.
        fragment.registerSharedStore("ValmeDexMyPublishedFragment");
        ValmeDexPageJumper.INSTANCE.openHomeFeedWithViewModel(fragment.getSafeContext(), "ValmeDexMyPublishedFragment", viewModel.getClass(), ValmeDexFeedTrackType.MY_PUBILSH.getValue(), view, true, "", 0);
    
        // The index is stored after the feed is opened, unchanged, with no publish-button offset
        // applied.
        viewModel.getCountSource().getScrollPosition().setValue(data);
    }
}
