/*
 * Share callback that logs a page event to the reporting logger whenever a platform is chosen. It
 * tags every event with the copy-link operation type, whatever platform arrives. Cancel and
 * prepare do nothing.
 */
package com.velbeno.gifshow.valmedex.common.share;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.evmero.report.EvmeroLogger;
import app.share3.ShareCallback;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class CopyLinkShareListener implements ShareCallback {

    /**
     * Context passed to the page event report.
     */
    public final GifshowActivity activity;

    public CopyLinkShareListener(GifshowActivity activity) {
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
        // A true result from PatchProxy means the call was handled there, so no event is logged.
        if (PatchProxy.applyVoidOneRefs(platform, this, CopyLinkShareListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(platform, "platform");
        EvmeroLogger.reportPageEvent(this.activity, "SHARE_CODE_PANEL", MapsKt.mapOf(TuplesKt.to("operation_type", "SHARE_COPY")));
    }
}
