package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;
import java.util.Iterator;

import event.FollowStateChangedEvent;
import io.reactivex.functions.Consumer;

/**
 * The explore follow tab's follow handler: once the current user no longer follows an author,
 * that author's works leave the follow feed. A feed left empty reloads.
 */
public final class ValmeDexFollowHelper implements Consumer<FollowStateChangedEvent> {
    public final ValmeDexHomeListViewModel model;

    public ValmeDexFollowHelper(ValmeDexHomeListViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(FollowStateChangedEvent event) {
        String relation = ValmeDexFollowUtils.Companion.toRelationValue(event.followState);
        if (ValmeDexFollowUtils.Companion.isFollowedRelation(relation)) {
            return;
        }
        ArrayList<ValmeDexSkitWorkMixData> works = model.getWorkListModel().getDataList();
        boolean removed = false;
        Iterator<ValmeDexSkitWorkMixData> iterator = works.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getUserId() == event.followingUserId) {
                iterator.remove();
                removed = true;
            }
        }
        if (!removed) {
            return;
        }
        model.getWorkListModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
        if (works.isEmpty()) {
            model.getWorkListModel().refresh();
        }
    }
}
