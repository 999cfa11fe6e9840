/*
 * Bridge callback for a follow or unfollow request made from the recommendation card. Whether the
 * request succeeds or fails, it sets the component's follow button enabled so the user can tap it
 * again.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.os.Bundle;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;

import app.bridge2.BridgeCallback;
import info.FollowStateResult;
import kotlin.jvm.internal.Intrinsics;

public final class FollowCallback implements BridgeCallback {
    public final ValmeDexFeedRecoCardComponent component;

    public FollowCallback(ValmeDexFeedRecoCardComponent valmeDexFeedRecoCardComponent) {
        this.component = valmeDexFeedRecoCardComponent;
    }

    @Override // app.bridge2.BridgeCallback
    public void onError(int code, String str, Bundle bundle) {
        if (PatchProxy.applyVoidIntObjectObject(FollowCallback.class, "2", this, code, str, bundle)) {
            return;
        }
        // mFollowButton is a late-initialised field: if it is still null,
        // throwUninitializedPropertyAccessException throws, so the null assignment below is never
        // reached.
        TextView followButton = this.component.mFollowButton;
        if (followButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            followButton = null;
        }
        followButton.setEnabled(true);
    }

    @Override // app.bridge2.BridgeCallback
    public void onSuccess(Object obj) {
        // The result is cast to FollowStateResult but its content is not read; only completion
        // matters.
        if (PatchProxy.applyVoidOneRefs((FollowStateResult) obj, this, FollowCallback.class, "1")) {
            return;
        }
        TextView followButton = this.component.mFollowButton;
        if (followButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowButton");
            followButton = null;
        }
        followButton.setEnabled(true);
    }
}
