/*
 * Share callback that relays start, shared, finish and cancel events unchanged to a
 * FeedRightComponent.ShareListener. Each relay is skipped when PatchProxy handles the call.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.share.Platform;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.share.ShareCallback;

public final class SharePlatformListener implements ShareCallback {
    public final FeedRightComponent.ShareListener listener;

    public SharePlatformListener(FeedRightComponent.ShareListener shareListener) {
        this.listener = shareListener;
    }

    @Override
    public void onShareCancel() {
        if (!PatchProxy.applyVoid(this, SharePlatformListener.class, "3")) {
            this.listener.onShareCancel();
        }
    }

    @Override
    public void onShareFinish() {
        if (!PatchProxy.applyVoid(this, SharePlatformListener.class, "2")) {
            // ShareCallback's default onShareFinish runs before the listener is notified, so both
            // act on the finish.
            ShareCallback.super.onShareFinish();
            this.listener.onShareFinish();
        }
    }

    @Override
    public void onShareStart() {
        if (!PatchProxy.applyVoid(this, SharePlatformListener.class, "1")) {
            this.listener.onShareStart();
        }
    }

    @Override
    public void onShared(Platform platform) {
        if (!PatchProxy.applyVoidOneRefs(platform, this, SharePlatformListener.class, "4")) {
            // A null platform throws here, before the listener is called.
            Intrinsics.checkNotNullParameter(platform, "platform");
            this.listener.onShared(platform);
        }
    }
}
