/*
 * Handles a follow-state change by removing, in place, each work in the home list whose author is
 * the user named in the event. It then tells the work list model its data changed. The page is
 * refreshed when the list is empty before or after removal, or when nothing matched.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import event.FollowStateChangedEvent;

public final class UserWorksRemovalConsumer<T extends ValmeDexHomeFeedViewModel> implements Consumer {
    public final ValmeDexHomeListViewModel model;
    public final ValmeDexHomeFeedFragment.FeedPage<T> fragment;

    public UserWorksRemovalConsumer(ValmeDexHomeListViewModel valmeDexHomeListViewModel, ValmeDexHomeFeedFragment.FeedPage<T> feedPage) {
        this.model = valmeDexHomeListViewModel;
        this.fragment = feedPage;
    }

    @Override
    public void accept(Object o) {
        FollowStateChangedEvent userProfile = (FollowStateChangedEvent) o;
        if (!PatchProxy.applyVoidOneRefs(userProfile, this, UserWorksRemovalConsumer.class, "1")) {
            Long userId = userProfile.followingUserId;
            ArrayList<ValmeDexSkitWorkMixData> works = this.model.getWorkListModel().getDataList();
            ArrayList<Integer> workIndexes = new ArrayList<>();
            // An already empty list only refreshes and returns, without a change notification.
            if (works.isEmpty()) {
                this.fragment.refresh();
                return;
            }
            int index = 0;
            for (ValmeDexSkitWorkMixData work : works) {
                // A null followingUserId matches nothing, which leads to the refresh branch below.
                if (userId != null && work.getUserId() == userId.longValue()) {
                    workIndexes.add(Integer.valueOf(index));
                }
                index++;
            }
            if (!workIndexes.isEmpty()) {
                // Remove from the end so the remaining indexes stay valid.
                for (int i = workIndexes.size() - 1; i >= 0; i--) {
                    // intValue() selects remove(int); passing the Integer would call
                    // remove(Object) instead. Example: matches at 1 and 3 among five works remove
                    // index 3, then index 1, leaving three.
                    works.remove(workIndexes.get(i).intValue());
                }
                if (works.isEmpty()) {
                    this.fragment.refresh();
                }
            } else {
                this.fragment.refresh();
            }
            this.model.getWorkListModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
        }
    }
}
