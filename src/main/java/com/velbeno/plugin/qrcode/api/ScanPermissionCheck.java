/*
 * Runnable, shared through instance, that shows one message through ToastUtil with an extra
 * resource id when InputUtils reports the app context unavailable, and a different message through
 * ToastFactory otherwise.
 */
package com.velbeno.plugin.qrcode.api;

import util.InputUtils;

import com.kwai.library.widget.popup.common.PopupUtils;

import app.context.AppContextHolder;

import app.toast2.ToastFactory;
import app.toast2.ToastUtil;

public final class ScanPermissionCheck implements Runnable {
    public static final ScanPermissionCheck instance = new ScanPermissionCheck();

    @Override
    public final void run() {
        if (!InputUtils.isAvailable(AppContextHolder.getContext())) {
            ToastUtil.show(2131887154, PopupUtils.getString(2131833203));
        } else {
            ToastFactory.make(PopupUtils.getString(2131836806));
        }
    }
}
