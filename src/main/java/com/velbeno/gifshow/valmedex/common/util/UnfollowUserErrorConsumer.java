/*
 * Handles a failed unfollow request as if the relation had not changed. accept posts the relation
 * the caller passed in through onFollowStateDidChange, then answers the callback through onSuccess
 * rather than an error path, using the default status of -1 and an empty detail to show that the
 * server gave no reply.
 */
package com.velbeno.gifshow.valmedex.common.util;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import info.FollowStateResult;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

public final class UnfollowUserErrorConsumer<T> implements Consumer {
    public final long userId;
    public final String followScene;
    public final String followId;
    public final String followRelation;
    public final BridgeCallback<FollowStateResult> callback;

    public UnfollowUserErrorConsumer(long userId, String followScene, String followId, String followRelation, BridgeCallback<FollowStateResult> callback) {
        super();
        this.userId = userId;
        this.followScene = followScene;
        this.followId = followId;
        this.followRelation = followRelation;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws JSONException {
        // The Throwable from the failed stream is handed only to PatchProxy; nothing else reads
        // it.
        if (PatchProxy.applyVoidOneRefs((Throwable) value, this, UnfollowUserErrorConsumer.class, "1")) {
            return;
        }
        ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
        companion.onFollowStateDidChange(userId, followScene, followId, companion.toRelationCode(followRelation));
        int followState = companion.toRelationCode(followRelation);
        FollowStateResult info = new FollowStateResult();
        info.setStatus(companion.getDefaultStatus());
        info.setDetail("");
        info.setFollowingUserId("" + userId);
        info.setFollowScene(followScene);
        info.setFollowId(followId);
        info.setFollowState(followState);
        // With a null callback only the posted state change remains as the outcome.
        if (callback != null) {
            callback.onSuccess(info);
        }
    }
}
