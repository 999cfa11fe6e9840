/*
 * Builds a key string from a fixed prefix followed by the current user's id. All callers share one
 * INSTANCE.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.bramevio.ValmeDexUserCenter;

import valmedex.model.UserInfo2;

import kotlin.jvm.functions.Function0;

public final class WatermarkDialogKeyProvider implements Function0 {

    public static final WatermarkDialogKeyProvider INSTANCE = new WatermarkDialogKeyProvider();

    @Override
    public final Object invoke() {
        Object applyResult = PatchProxy.applyWithListener(null, DownloadMediaComponent.ViewModel2.class, "8");
        // The patch proxy returns PatchProxyResult.class when it does not handle the call; any
        // other result is cast and returned as the key.
        if (applyResult != PatchProxyResult.class) {
            return (String) applyResult;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("valmedex_normal_watermark_dialog_need_");
        UserInfo2 userInfo = ValmeDexUserCenter.INSTANCE.getCurrentUserInfo();
        // For user id 42 the key is "valmedex_normal_watermark_dialog_need_42". With no current user
        // it ends in "null", and every such session shares that key.
        sb.append(userInfo != null ? userInfo.getUserId() : null);
        String str = sb.toString();
        // The exit notification is sent only on the path where the key is built here.
        PatchProxy.onMethodExit(DownloadMediaComponent.ViewModel2.class, "8");
        return str;
    }
}
