/*
 * Keeps the follow relation of the work's author in step with FollowStateChangedEvent values from
 * an RxJava stream. When the event's followingUserId matches the author's id and the event's state
 * differs from the stored relation code, the stored relation is replaced by the value for the new
 * state. notifyItemChange is then set to true so the item redraws.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.UserCount;
import valmedex.model.UserInfo2;

import event.FollowStateChangedEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Syncs the shown follow relation when a follow change concerns this work's author.
 */
public final class FollowChangeConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Supplies the current work, which is re-read at each step, so every check and write sees the
     * latest work bound to the model.
     */
    public final ValmeDexFeedRightComponent.FeedRightModel viewModel;

    public FollowChangeConsumer(ValmeDexFeedRightComponent.FeedRightModel feedRightModel) {
        this.viewModel = feedRightModel;
    }

    @Override
    public void accept(Object o) {
        FollowStateChangedEvent userProfile = (FollowStateChangedEvent) o;
        UserInfo2 userInfo;
        Integer relationCode = null;
        if (PatchProxy.applyVoidOneRefs(userProfile, this, FollowChangeConsumer.class, "1")) {
            return;
        }
        Long eventUserId = userProfile.followingUserId;
        ValmeDexSkitWorkMixData workData = this.viewModel.getWorkData();
        // areEqual counts two nulls as equal, so an event with a null followingUserId also matches
        // when the work, its user info or its author id is missing.
        if (Intrinsics.areEqual(eventUserId, (workData == null || (userInfo = workData.getUserInfo()) == null) ? null : userInfo.getUserId())) {
            // retryCount holds the event's followState code, which is compared with the code of
            // the stored relation string.
            int retryCount = userProfile.followState;
            ValmeDexSkitWorkMixData relationData = this.viewModel.getWorkData();
            if (relationData != null) {
                UserInfo2 userInfo2 = relationData.getUserInfo();
                String followRelation = userInfo2 != null ? userInfo2.getFollowRelation() : null;
                if (followRelation != null) {
                    relationCode = ValmeDexFollowUtils.Companion.toRelationCode(followRelation);
                }
            }
            // The update is skipped only when a relation is stored and its code equals the event
            // state. A missing relation always takes the new value.
            if (relationCode == null || retryCount != relationCode.intValue()) {
                String relationValue = ValmeDexFollowUtils.Companion.toRelationValue(userProfile.followState);
                ValmeDexSkitWorkMixData updateData = this.viewModel.getWorkData();
                if (updateData != null) {
                    UserInfo2 userInfo3 = updateData.getUserInfo();
                    if (userInfo3 != null) {
                        userInfo3.setFollowRelation(relationValue);
                    }
                    UserInfo2 userInfo4 = updateData.getUserInfo();
                    if (userInfo4 != null) {
                        UserCount userCount = userInfo4.getUserCount();
                        if (userCount != null) {
                            userCount.getFollowBackwardCount();
                        }
                    }
                    // The redraw is signalled only when work data exists, even if the work has no
                    // user info to update.
                    updateData.getNotifyItemChange().setValue(true);
                }
            }
        }
    }
}
