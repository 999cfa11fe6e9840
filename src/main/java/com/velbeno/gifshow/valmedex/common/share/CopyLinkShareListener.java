package com.velbeno.gifshow.valmedex.common.share;

import ci2.z0_2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.evmero.report.EvmeroLogger;
import app.share3.ShareCallback;

import zh2.h1_2;

import zi2.l0_2;

public final class CopyLinkShareListener implements ShareCallback {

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
        if (PatchProxy.applyVoidOneRefs(platform, this, CopyLinkShareListener.class, "1")) {
            return;
        }
        l0_2.p(platform, "platform");
        // Every platform choice is logged as SHARE_COPY, whichever platform is passed.
        EvmeroLogger.reportPageEvent(this.activity, "SHARE_CODE_PANEL", z0_2.k(h1_2.a("operation_type", "SHARE_COPY")));
    }
}
