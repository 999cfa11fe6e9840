/*
 * Base page view model for a feed that builds and wires the models a feed screen needs: a paged
 * work list, the feed item and recommendation card models, a header and a footer. The constructor
 * sets up the work list so that it does not refresh, preloads one, and does not load more on its
 * own. It also hooks loading, header click and UserContext callbacks, each given this view model.
 * Subclasses reach these models through the final getters.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.feed.item.FeedItemComponent;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRecoCardComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import app.valmedex.feed.FeedActionHandler;
import app.valmedex.feed.ShowLoadingCallback;
import app.valmedex.feed.ViewClickCallback;
import footer.FeedFooterPresenter;
import pageevent.PageEventObserver;
import app.user.UserContext;
import viewpage2.ValmeDexViewPage2Model;

public abstract class BaseFeedViewModel extends ValmeDexPageViewModel implements FenmeRexModel.OneArgAction<ValmeDexRecycleViewModel.RecycleAction> {
    public final ValmeDexViewPage2Model<ValmeDexSkitWorkMixData> workMixDataList;
    public final FeedItemComponent.FeedItemModel cardListModel;
    public final ValmeDexFeedRecoCardComponent.RecoCardModel recoCardComponent;
    public final PageEventObserver.PageEventModel headerModel;
    public final FeedFooterPresenter.FeedFooterModel footerModel;
    public boolean autoRefresh = true;

    public BaseFeedViewModel() {
        this.workMixDataList = new ValmeDexViewPage2Model(this);
        FeedItemComponent.FeedItemModel itemModel = new FeedItemComponent.FeedItemModel();
        // Only the item model is added as a component here; the reco card, header and footer
        // models are created but not registered.
        addComponent(itemModel);
        this.cardListModel = itemModel;
        this.recoCardComponent = new ValmeDexFeedRecoCardComponent.RecoCardModel();
        this.headerModel = new PageEventObserver.PageEventModel(this);
        this.footerModel = new FeedFooterPresenter.FeedFooterModel();

        this.workMixDataList.setRefreshable(false);
        this.workMixDataList.setPreloadCount(1);
        this.workMixDataList.setAutoLoadMore(false);

        this.cardListModel.pageFlag = new ShowLoadingCallback(this);
        this.headerModel.setClickCallback(new ViewClickCallback(this));
        this.cardListModel.subscribe(UserContext.class, new FeedActionHandler(this));
    }

    public final PageEventObserver.PageEventModel getHeaderModel() {
        return this.headerModel;
    }

    public final ValmeDexFeedRecoCardComponent.RecoCardModel getRecoCardComponent() {
        return this.recoCardComponent;
    }

    public final FeedItemComponent.FeedItemModel getCardListModel() {
        return this.cardListModel;
    }

    public final ValmeDexViewPage2Model<ValmeDexSkitWorkMixData> getWorkMixDataList() {
        return this.workMixDataList;
    }

    /**
     * Returns the page to its loading state: the header loading flag is cleared, the card list
     * mute flag is cleared, and the work list loading flag is set to true.
     */
    public final void resetLoadingState() {
        getHeaderModel().getLoadingState().setValue(false);
        getCardListModel().getMuteState().setValue(false);
        getWorkMixDataList().getLoadingLiveData().setValue(true);
    }
}
