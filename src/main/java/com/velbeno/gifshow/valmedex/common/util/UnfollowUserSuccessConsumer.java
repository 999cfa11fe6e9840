/*
 * Handles the reply to an unfollow request on the main thread. A status of 200 takes the relation
 * from the reply's data, posts it through onFollowStateDidChange and answers the callback. Any
 * other status re-queries the relation when the error says the user is already unfollowed;
 * otherwise it toasts the server's detail and reports the relation the caller passed in, with the
 * server's status and detail.
 */
package com.velbeno.gifshow.valmedex.common.util;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import info.FollowStateResult;

import io.reactivex.functions.Consumer;

import valmedex.model.ValmeDexFollowError;
import valmedex.model.ValmeDexFollowResultWrapper;

import org.json.JSONException;

import app.toast2.ToastFactory;

public final class UnfollowUserSuccessConsumer<T> implements Consumer {
    public final long userId;
    public final String followScene;
    public final String followId;
    public final BridgeCallback<FollowStateResult> callback;
    public final String followRelation;

    public UnfollowUserSuccessConsumer(long userId, String followScene, String followId, BridgeCallback<FollowStateResult> callback, String followRelation) {
        super();
        this.userId = userId;
        this.followScene = followScene;
        this.followId = followId;
        this.callback = callback;
        this.followRelation = followRelation;
    }

    @Override
    public void accept(Object value) throws JSONException {
        ValmeDexFollowResultWrapper result = (ValmeDexFollowResultWrapper) value;
        if (PatchProxy.applyVoidOneRefs(result, this, UnfollowUserSuccessConsumer.class, "1")) {
            return;
        }
        if (result.getStatus() == 200) {
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            // E.g. a reply with NO_FOLLOW_RELATION gives code 1, which goes to both the posted
            // event and the callback result.
            int followState = companion.toRelationCode(result.getData().getFollowRelation());
            companion.onFollowStateDidChange(userId, followScene, followId, followState);
            FollowStateResult info = new FollowStateResult();
            info.setStatus(result.getStatus());
            info.setDetail("");
            info.setFollowingUserId("" + userId);
            info.setFollowScene(followScene);
            info.setFollowId(followId);
            info.setFollowState(followState);
            if (callback != null) {
                callback.onSuccess(info);
            }
        } else {
            // Null when the reply carries no error, in which case the fallback branch below runs.
            String errorStatus = result.getError() != null ? result.getError().getStatus() : null;
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            if (errorStatus != null && errorStatus.equals(ValmeDexFollowUtils.alreadyUnFollowedCode)) {
                // This path neither toasts nor calls back; the queried relation is posted later as
                // a FollowRelationEvent.
                companion.queryFollowState(userId);
            } else {
                ValmeDexFollowError error = result.getError();
                if (error != null) {
                    String detail = error.getDetail();
                    if (detail != null) {
                        ToastFactory.make(detail);
                    }
                }
                // toRelationCode runs once for the event and again for the result; both give the
                // same code, or -1 for an unknown relation.
                companion.onFollowStateDidChange(userId, followScene, followId, companion.toRelationCode(followRelation));
                int followState = companion.toRelationCode(followRelation);
                FollowStateResult info = new FollowStateResult();
                info.setStatus(result.getStatus());
                ValmeDexFollowError lastError = result.getError();
                // String.valueOf turns a missing error or detail into the text "null".
                info.setDetail(String.valueOf(lastError != null ? lastError.getDetail() : null));
                info.setFollowingUserId("" + userId);
                info.setFollowScene(followScene);
                info.setFollowId(followId);
                info.setFollowState(followState);
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }
        }
    }
}
