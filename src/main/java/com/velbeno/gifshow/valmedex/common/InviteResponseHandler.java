/*
 * Turns an invite-info response into an invite event posted on RxBus. A valid response fills the
 * event with membership status, invite code and reward points, and also persists status and reward
 * to ConfigStore. Any other response clears the invite store and posts a default event.
 */
package com.velbeno.gifshow.valmedex.common;

import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import config.ConfigStore;

import valmedex.model.InviteInfoResponse;

import io.reactivex.functions.Consumer;

public final class InviteResponseHandler<T> implements Consumer {
    public static final InviteResponseHandler INSTANCE = new InviteResponseHandler<>();

    @Override
    public void accept(Object x) {
        // A null input passes the cast and takes the else branch; any other non-InviteInfoResponse
        // type throws ClassCastException.
        InviteInfoResponse memberInfo = (InviteInfoResponse) x;
        ValmeDexMyPageInviteEvent event = new ValmeDexMyPageInviteEvent();
        // A response counts only with HTTP-style status 200 and a non-null data payload.
        if (memberInfo != null && memberInfo.getStatus() == 200 && memberInfo.getData() != null) {
            Long result = memberInfo.getData().getStatus();

            // 根据返回结果转换
            if (result == null || result != ValmeDexInviteManager.ActivityStatus.ACTIVE.getValue()) {
                if (result == null || result != ValmeDexInviteManager.ActivityStatus.ACTIVITY_END.getValue()) {
                    if (result == null || result != ValmeDexInviteManager.ActivityStatus.NORMAL_USER.getValue()) {
                        event.setMembershipStatus(ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVE);
                    } else {
                        event.setMembershipStatus(ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVE);
                    }
                } else {
                    event.setMembershipStatus(ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END);
                }
            } else {
                event.setMembershipStatus(ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVE);
            }
            // A missing code becomes an empty string, and a missing reward becomes 0, so listeners
            // never receive null.
            event.inviteCode = memberInfo.getData().getCode() == null ? "" : memberInfo.getData().getCode();
            event.rewardPoint = memberInfo.getData().getTotalRewardPoint() != null ? memberInfo.getData().getTotalRewardPoint() : 0L;

            // A null status is stored as INVITE_ACTIVITY_END's status, while the event for the
            // same null shows INVITE_ACTIVE.
            ConfigStore.INSTANCE.putLong("invite_activity_status", memberInfo.getData().getStatus() == null ? ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END.getStatus() : memberInfo.getData().getStatus());
            ConfigStore.INSTANCE.putLong("invite_activity_reward", memberInfo.getData().getTotalRewardPoint() != null ? memberInfo.getData().getTotalRewardPoint() : 0L);
        } else {
            // On an invalid response, stored invite data is cleared and a fresh default event
            // replaces the one in progress.
            ValmeDexInviteManager.InviteStore.clear();
            event = new ValmeDexMyPageInviteEvent();
        }

        // 通知外层结果
        RxBus.INSTANCE.post(event);
    }
}
