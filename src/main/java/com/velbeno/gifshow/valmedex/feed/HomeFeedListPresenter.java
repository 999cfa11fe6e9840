/*
 * Supplies the home list recycler with its presenters. The adapter slot gets a footer presenter
 * bound to the list view model's footer model. The empty, error and loading presenters come from
 * PresenterFactory, each given this object.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import app.valmedex.component.FenmeRex;
import footer.FeedFooterPresenter;
import refresh.PresenterFactory;

public final class HomeFeedListPresenter implements ValmeDexRecycleViewModel.ModelParams {
    public final ValmeDexHomeListViewModel listModel;

    public HomeFeedListPresenter(ValmeDexHomeListViewModel listModel) {
        this.listModel = listModel;
    }

    @Override
    public FenmeRex<?> createAdapter() {
        // Each call creates a new footer presenter, and all of them share the same footer model.
        return new FeedFooterPresenter(listModel.footerModel);
    }

    @Override
    public FenmeRex createEmptyPresenter() {
        return PresenterFactory.createEmpty(this);
    }

    @Override
    public FenmeRex createErrorPresenter() {
        return PresenterFactory.createFooter(this);
    }

    @Override
    public FenmeRex createLoadingPresenter() {
        return PresenterFactory.createLoading(this);
    }
}
