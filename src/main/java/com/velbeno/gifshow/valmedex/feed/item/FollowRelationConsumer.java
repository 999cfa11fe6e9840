/*
 * Listens on an RxJava stream and writes the event's relation into the author info of the work
 * held by the right-panel model. It then sets notifyItemChange to true so the item redraws. Each
 * step re-reads the model's current work.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.UserInfo2;

import follow.FollowRelationEvent;

/**
 * Fills in the author's follow relation from a profile's relation (FollowRelationEvent), but only when the work has no
 * relation yet.
 */
public final class FollowRelationConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexFeedRightComponent.FeedRightModel viewModel;

    public FollowRelationConsumer(ValmeDexFeedRightComponent.FeedRightModel feedRightModel) {
        this.viewModel = feedRightModel;
    }

    @Override
    public void accept(Object o) {
        FollowRelationEvent state = (FollowRelationEvent) o;
        UserInfo2 userInfo;
        Long userId;
        if (PatchProxy.applyVoidOneRefs(state, this, FollowRelationConsumer.class, "1")) {
            return;
        }
        long eventUserId = state.getUserId();
        ValmeDexSkitWorkMixData workData = this.viewModel.getWorkData();
        // A missing work, user info or user id, or a different id, ends the call, so events for
        // other users never touch this work.
        if (workData == null || (userInfo = workData.getUserInfo()) == null || (userId = userInfo.getUserId()) == null || userId.longValue() != eventUserId) {
            return;
        }
        ValmeDexSkitWorkMixData workData2 = this.viewModel.getWorkData();
        UserInfo2 userInfo2 = null;
        String followRelation = (workData2 != null && (userInfo2 = workData2.getUserInfo()) != null) ? userInfo2.getFollowRelation() : null;
        // Only fill in the relation when none is known yet
        if (followRelation == null) {
            ValmeDexSkitWorkMixData workData3 = this.viewModel.getWorkData();
            if (workData3 != null && (userInfo2 = workData3.getUserInfo()) != null) {
                userInfo2.setFollowRelation(state.getFollowRelation());
            }
            ValmeDexSkitWorkMixData workData4 = this.viewModel.getWorkData();
            MutableLiveData<Boolean> notifyItemChange = workData4 != null ? workData4.getNotifyItemChange() : null;
            // With no work left to notify, the relation write is not followed by a redraw signal.
            if (notifyItemChange == null) {
                return;
            }
            notifyItemChange.setValue(true);
        }
    }
}
