package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import data.UserInfo;

import app.bramevio.ValmeDexUserCenter;

import kotlin.jvm.functions.Function0;

/**
 * Builds a per-user key string for the normal watermark dialog, so each account gets its own key.
 */
public final class WatermarkDialogKeyProvider implements Function0 {
    public static final WatermarkDialogKeyProvider INSTANCE = new WatermarkDialogKeyProvider();

    @Override
    public final Object invoke() {
        Long userId = null;
        Object patchResult = PatchProxy.applyWithListener(null, DownloadInfoComponent.ViewModel.class, "8");
        String str;
        if (patchResult != PatchProxyResult.class) {
            str = (String) patchResult;
        } else {
            UserInfo currentUserInfo = ValmeDexUserCenter.Accounts.getCurrentUserInfo();
            if (currentUserInfo != null) {
                userId = Long.valueOf(currentUserInfo.getUserId());
            }
            // With no current user the id stays null and the key ends in "null", so all such
            // sessions share one key.
            str = "valmedex_normal_watermark_dialog_need_" + userId;
            PatchProxy.onMethodExit(DownloadInfoComponent.ViewModel.class, "8");
        }
        return str;
    }
}
