/*
 * Creates the pager item component for each view type, so that all components of one kind share
 * the single model held by the view model.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.feed.item.FeedItemComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent;

import valmedex.viewpage.BaseViewPageItemComponent;
import valmedex.viewpage2.ViewPage2Component;

public final class FeedItemFactory implements ViewPage2Component.ComponentFactory {
    public final BaseFeedViewModel viewModel;

    public FeedItemFactory(BaseFeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public BaseViewPageItemComponent<?, ?> createComponent(int viewType) {
        // View type 10002 gets a recommendation card; every other type falls back to a feed item.
        if (viewType == 10002) {
            return new ValmeDexFeedRecoCardComponent(this.viewModel.getRecoCardComponent());
        }
        return new FeedItemComponent(this.viewModel.getCardListModel());
    }
}
