package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

/**
 * Page view model that also backs the feed opened from its list: it holds the feed's recycle model
 * and takes every load request of its recycle models, handing each one to handleAction.
 */
public abstract class ValmeDexFeedViewModel extends ValmeDexPageViewModel implements FenmeRexModel.Consumer<ValmeDexRecycleViewModel.RecycleViewItem> {
    public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> feedRecycleModel;

    public ValmeDexFeedViewModel() {
        this.feedRecycleModel = new ValmeDexRecycleViewModel<>(this);
    }

    public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> getFeedRecycleModel() {
        return this.feedRecycleModel;
    }

    @Override
    public void accept(ValmeDexRecycleViewModel.RecycleViewItem item) {
        handleAction(item);
    }

    /**
     * Runs one load request (a RecycleViewItem) of the feed or of a list the subclass owns.
     */
    public abstract void handleAction(Object action);
}
