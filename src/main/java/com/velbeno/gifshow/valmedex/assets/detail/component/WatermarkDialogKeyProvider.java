/*
 * A single shared instance that returns a string made of a fixed prefix and the current user's id,
 * giving each user id a distinct value. Its PatchProxy hook is keyed to
 * ValmeDexDownloadInfoComponent.ViewModel2 with id 8.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.model.UserInfo2;

import app.bramevio.ValmeDexUserCenter;

import kotlin.jvm.functions.Function0;

public final class WatermarkDialogKeyProvider implements Function0 {
    public static final WatermarkDialogKeyProvider INSTANCE = new WatermarkDialogKeyProvider();

    @Override
    public final Object invoke() {
        Long userId = null;
        Object patchResult = PatchProxy.applyWithListener(null, ValmeDexDownloadInfoComponent.ViewModel2.class, "8");
        String str;
        if (patchResult != PatchProxyResult.class) {
            str = (String) patchResult;
        } else {
            UserInfo2 currentUserInfo = ValmeDexUserCenter.INSTANCE.getCurrentUserInfo();
            if (currentUserInfo != null) {
                userId = Long.valueOf(currentUserInfo.getUserId());
            }
            // Without a current user the id stays null, and Java string concatenation appends the
            // text null. A user whose id is 42 gets the prefix followed by 42.
            str = "valmedex_normal_watermark_dialog_need_" + userId;
            PatchProxy.onMethodExit(ValmeDexDownloadInfoComponent.ViewModel2.class, "8");
        }
        return str;
    }
}
