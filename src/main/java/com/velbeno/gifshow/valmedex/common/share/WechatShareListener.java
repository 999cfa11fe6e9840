package com.velbeno.gifshow.valmedex.common.share;

import ci2.z0_2;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.evmero.report.EvmeroLogger;
import app.share3.ShareCallback;

import zh2.h1_2;

import zi2.l0_2;

public final class WechatShareListener implements ShareCallback {

    public final GifshowActivity activity;

    public WechatShareListener(GifshowActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancel and prepare need no reporting.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onPlatformChosen(Platform platform) {
        if (PatchProxy.applyVoidOneRefs(platform, this, WechatShareListener.class, "1")) {
            return;
        }
        l0_2.p(platform, "platform");
        // Only a WeChat choice is reported. Any other platform chosen through this callback logs
        // nothing.
        if (platform == Platform.SHARE_WECHAT) {
            EvmeroLogger.reportPageEvent(this.activity, "SHARE_CODE_PANEL", z0_2.k(h1_2.a("operation_type", "SHARE_FRIEND")));
        }
    }
}
