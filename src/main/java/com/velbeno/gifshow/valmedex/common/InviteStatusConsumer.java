/*
 * Success handler for the invite-status request started by
 * ValmeDexInviteManager.fetchInviteStatus, run on the main thread. It turns the response into a
 * ValmeDexMyPageInviteEvent carrying membership status, invite code and reward points. It stores
 * status and reward in KeyValueStore, where isInviteDisabled reads the status back. Any rejected
 * response resets the stored activity instead. Either way one event is posted on RxBus.
 */
package com.velbeno.gifshow.valmedex.common;

import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import valmedex.model.InviteCodeWrapper;

import storage.KeyValueStore;

import io.reactivex.functions.Consumer;

public final class InviteStatusConsumer<T> implements Consumer {
    public static final InviteStatusConsumer instance = new InviteStatusConsumer<>();

    @Override
    public void accept(Object obj) {
        // obj must be an InviteCodeWrapper, otherwise the cast throws.
        InviteCodeWrapper response = (InviteCodeWrapper) obj;
        ValmeDexMyPageInviteEvent event = new ValmeDexMyPageInviteEvent();
        // Accepted only when the response is non-null, has status 200 and carries data; anything
        // else takes the reset branch.
        if (response != null && response.getStatus() == 200 && response.getData() != null) {
            Long status = response.getData().getStatus();
            long activeValue = ValmeDexInviteManager.ActivityStatus.ACTIVE.getValue();
            // Trace of the nested checks: status 0 (ACTIVE) gives INVITE_ACTIVE, 1 (ACTIVITY_END)
            // gives INVITE_ACTIVITY_END, and 2 (NORMAL_USER), null or any other number also gives
            // INVITE_ACTIVE.
            if (status == null || status.longValue() != activeValue) {
                long endValue = ValmeDexInviteManager.ActivityStatus.ACTIVITY_END.getValue();
                if (status == null || status.longValue() != endValue) {
                    long normalUserValue = ValmeDexInviteManager.ActivityStatus.NORMAL_USER.getValue();
                    if (status == null || status.longValue() != normalUserValue) {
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
            String code = response.getData().getCode();
            event.inviteText = code != null ? code : "";
            Long rewardPoint = response.getData().getTotalRewardPoint();
            // The timestamp field is filled with the total reward point, 0 when the server sends
            // none.
            event.timestamp = rewardPoint != null ? rewardPoint.longValue() : 0L;
            KeyValueStore valmeDexPrefs = KeyValueStore.instance;
            Long savedStatus = response.getData().getStatus();
            // A missing status is stored as INVITE_ACTIVITY_END's status code, the same value
            // resetInviteActivity writes.
            valmeDexPrefs.putLong("invite_activity_status", savedStatus != null ? savedStatus.longValue() : ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END.getStatus());
            Long savedReward = response.getData().getTotalRewardPoint();
            valmeDexPrefs.putLong("invite_activity_reward", savedReward != null ? savedReward.longValue() : 0L);
        } else {
            // Clears stored status and reward, then posts an event with default fields so
            // listeners still get a refresh.
            ValmeDexInviteManager.instance.resetInviteActivity();
            event = new ValmeDexMyPageInviteEvent();
        }
        RxBus.INSTANCE.post(event);
    }
}
