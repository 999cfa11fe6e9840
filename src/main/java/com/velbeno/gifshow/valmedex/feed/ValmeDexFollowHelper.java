package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;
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
        // Only an unfollow counts: the relation is now none, or only the author follows back.
        ValmeDexFollowType type = ValmeDexFollowUtils.Companion.toFollowType(event.followState);
        if (type != ValmeDexFollowType.NO_FOLLOW_RELATION && type != ValmeDexFollowType.FOLLOW_BACKWARD) {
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
