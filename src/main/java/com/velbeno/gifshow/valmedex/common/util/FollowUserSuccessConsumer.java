/*
 * Handles the reply to a follow request on the main thread. A status of 200 takes the new relation
 * from the reply's data, spreads it through onFollowStateDidChange, answers the callback and then
 * starts the attention push dialog. Any other status toasts the server's detail, then either
 * re-queries the relation when the error says the user is already followed, or reports the
 * relation the caller passed in together with the server's status and detail.
 */
package com.velbeno.gifshow.valmedex.common.util;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import app.insets.AttentionPushDialogAction;

import kotlinx.coroutines.Dispatchers;

import info.FollowStateResult;

import io.reactivex.functions.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import valmedex.model.FollowUserInfo;
import valmedex.model.ValmeDexFollowError;
import valmedex.model.ValmeDexFollowResultWrapper;

import org.json.JSONException;

import app.toast2.ToastFactory;

public final class FollowUserSuccessConsumer<T> implements Consumer {
    public final long userId;
    public final String followScene;
    public final String followId;
    public final BridgeCallback<FollowStateResult> callback;
    /**
     * Relation passed in by the caller, reported back when the server rejects the follow without
     * an already-followed status.
     */
    public final String followRelation;

    public FollowUserSuccessConsumer(long userId, String followScene, String followId, BridgeCallback<FollowStateResult> callback, String followRelation) {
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
        if (PatchProxy.applyVoidOneRefs(result, this, FollowUserSuccessConsumer.class, "1")) {
            return;
        }
        if (result.getStatus() == 200) {
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            // On status 200 the reply's data supplies the relation, e.g. FOLLOW_FORWARD gives code
            // 2 for both the posted event and the callback result.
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
            FollowUserInfo data = result.getData();
            // Both PatchProxy checks use Companion's class with keys 15 and 16, so a handler
            // registered there may skip building the dialog action or skip launching it.
            if (!PatchProxy.applyVoidOneRefs(data, companion, ValmeDexFollowUtils.Companion.class, "15")) {
                AttentionPushDialogAction action = new AttentionPushDialogAction(data);
                if (!PatchProxy.applyVoidOneRefs(action, companion, ValmeDexFollowUtils.Companion.class, "16")) {
                    // The dialog task runs in a new scope on the main dispatcher, after the
                    // callback has already been answered.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new AttentionPushDialogTask(action, null));
                }
            }
        } else {
            // The detail toast comes before the already-followed check, so it shows on both
            // non-200 branches.
            ValmeDexFollowError error = result.getError();
            if (error != null) {
                String detail = error.getDetail();
                if (detail != null) {
                    ToastFactory.make(detail);
                }
            }
            String errorStatus = error != null ? error.getStatus() : null;
            ValmeDexFollowUtils.Companion companion = ValmeDexFollowUtils.Companion;
            // The already-followed path sends no callback; the fresh relation arrives later as a
            // FollowRelationEvent posted by FollowStateConsumer.
            if (errorStatus != null && errorStatus.equals(ValmeDexFollowUtils.alreadyFollowedCode)) {
                companion.queryFollowState(userId);
            } else {
                int followState = companion.toRelationCode(followRelation);
                companion.onFollowStateDidChange(userId, followScene, followId, followState);
                FollowStateResult info = new FollowStateResult();
                info.setStatus(result.getStatus());
                ValmeDexFollowError lastError = result.getError();
                // A missing error or missing detail becomes the text "null" through
                // String.valueOf.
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
