package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

/**
 * Page view model that also backs the feed opened from its list: its feed list is the home feed
 * model's work list, which the feed page shows, and it takes every load request of its recycle
 * models, handing each one to handleAction.
 */
public abstract class ValmeDexFeedViewModel extends ValmeDexHomeFeedViewModel {

    public final ValmeDexRecycleViewModel<ValmeDexSkitWorkMixData> getFeedRecycleModel() {
        return getWorkListModel();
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
