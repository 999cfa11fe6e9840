/*
 * Share callback that logs a page event with the friend-share operation type, but only when the
 * chosen platform is SHARE_WECHAT; any other platform is ignored. Cancel and prepare do nothing.
 */
package com.velbeno.gifshow.valmedex.common.share;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.evmero.report.EvmeroLogger;
import app.share3.ShareCallback;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class WechatShareListener implements ShareCallback {

    /**
     * Context for the logged page event.
     */
    public final GifshowActivity activity;

    public WechatShareListener(GifshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onPlatformChosen(Platform platform) {
        // When PatchProxy reports the call handled, nothing is logged here.
        if (PatchProxy.applyVoidOneRefs(platform, this, WechatShareListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(platform, "platform");
        if (platform == Platform.SHARE_WECHAT) {
            EvmeroLogger.reportPageEvent(this.activity, "SHARE_CODE_PANEL", MapsKt.mapOf(TuplesKt.to("operation_type", "SHARE_FRIEND")));
        }
    }
}
