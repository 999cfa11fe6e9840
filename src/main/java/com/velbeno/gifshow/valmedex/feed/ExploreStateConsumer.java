package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.explore.ValmeDexExploreFragment;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixDataWrap;

import event.PublishEvent;
import io.reactivex.functions.Consumer;

/**
 * The explore follow tab's handler for PublishEvent (the publish page posts it): the new work or
 * clip goes to the top of the follow feed and the pager shows it. A state without a work reloads the feed;
 * states for other tabs are ignored.
 */
public final class ExploreStateConsumer<T extends ValmeDexHomeFeedViewModel> implements Consumer<PublishEvent> {
    public final ValmeDexHomeListViewModel model;
    public final ValmeDexHomeFeedFragment fragment;
    public final ValmeDexHomeFeedFragment.FeedPage<T> page;

    public ExploreStateConsumer(ValmeDexHomeListViewModel model, ValmeDexHomeFeedFragment fragment, ValmeDexHomeFeedFragment.FeedPage<T> page) {
        this.model = model;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void accept(PublishEvent state) {
        if (state.pageType != ValmeDexExploreFragment.PageType.FOLLOW) {
            return;
        }
        ValmeDexSkitWorkMixDataWrap wrap = state.getPublishData();
        ValmeDexSkitWorkMixData work = wrap == null ? null : wrap.shitData != null ? wrap.shitData : wrap.workData;
        if (work == null) {
            page.refresh();
            return;
        }
        // The sticky state comes again on resubscription: a work already at the top is not added twice.
        java.util.ArrayList<ValmeDexSkitWorkMixData> works = model.getWorkListModel().getDataList();
        if (works.isEmpty() || works.get(0) != work) {
            works.add(0, work);
            model.getWorkListModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
        }
        if (fragment.viewPager != null) {
            fragment.viewPager.setCurrentItem(0, false);
        }
    }
}
