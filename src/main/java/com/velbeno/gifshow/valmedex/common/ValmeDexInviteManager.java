/*
 * Tracks the invite activity. fetchInviteStatus requests the invitation code for a logged-in user
 * and hands the result to InviteStatusConsumer or InviteErrorConsumer. These write
 * "invite_activity_status" and "invite_activity_reward" to KeyValueStore and post a
 * ValmeDexMyPageInviteEvent. isInviteDisabled and isInviteEnabled read that stored status, so they
 * reflect the last completed fetch or reset.
 */
package com.velbeno.gifshow.valmedex.common;

import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageInviteEvent;

import java.text.SimpleDateFormat;

import app.bramevio.LoginHelper;

import app.valmedex.ValmeDexApiFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import network.ResponseMapper;

import storage.KeyValueStore;

import io.reactivex.schedulers.Schedulers;

public final class ValmeDexInviteManager {

    public static String lastInviteCode = "";
    public static final ValmeDexInviteManager instance = new ValmeDexInviteManager();
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static String lastInviteDate = "";

    /**
     * Status codes the server returns in the invite data; InviteStatusConsumer compares them with
     * the response status.
     */
    public enum ActivityStatus {
        NONE(-1),
        ACTIVE(0),
        ACTIVITY_END(1),
        NORMAL_USER(2);

        public final long value;

        private ActivityStatus(long value) {
            this.value = value;
        }

        public final long getValue() {
            return value;
        }
    }

    public final String getLastInviteDate() {
        return lastInviteDate;
    }

    public final String getInviteCode() {
        return lastInviteCode;
    }

    /**
     * Writes the ended status and zero reward, the state both consumers fall back to when a
     * response cannot be used.
     */
    public final void resetInviteActivity() {
        KeyValueStore.instance.putLong("invite_activity_status", ValmeDexMyPageInviteEvent.MembershipStatus.INVITE_ACTIVITY_END.getStatus());
        KeyValueStore.instance.putLong("invite_activity_reward", 0L);
    }

    /**
     * Invites are off while the stored activity status is ACTIVITY_END, which is also what
     * resetInviteActivity stores and what counts before the first fetch.
     */
    public final boolean isInviteDisabled() {
        return KeyValueStore.getLong("invite_activity_status", ActivityStatus.ACTIVITY_END.getValue())
                == ActivityStatus.ACTIVITY_END.getValue();
    }

    public final boolean isInviteEnabled() {
        return !isInviteDisabled();
    }

    public final void fetchInviteStatus() {
        // Without a login no request is made, and the stored status keeps its previous value.
        if (!LoginHelper.INSTANCE.isLogined()) return;

        // The request runs on the io scheduler and is unwrapped by ResponseMapper; the consumers
        // run on the main thread.
        ValmeDexApiFactory.getService().getInvitationCode()
                .subscribeOn(Schedulers.io())
                .map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InviteStatusConsumer.instance, InviteErrorConsumer.instance);
    }
}
