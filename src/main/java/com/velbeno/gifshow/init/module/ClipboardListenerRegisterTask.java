/*
 * Registers a shared clipboard-change listener on the system clipboard service through the privacy
 * interceptor each time this Runnable runs.
 */
package com.velbeno.gifshow.init.module;

import android.content.ClipboardManager;

import com.kwai.privacykit.interceptor.ClipboardInterceptor;

import app.context.AppContextHolder;

public final class ClipboardListenerRegisterTask implements Runnable {
    public static final ClipboardListenerRegisterTask INSTANCE = new ClipboardListenerRegisterTask();
    @Override
    public final void run() {
        int defaultValue = WebViewSpeedUpInitModule.defaultValue;
        try {
            // getSystemService can return null, so the listener is only added when a manager is
            // actually obtained.
            ClipboardManager clipboardManager = (ClipboardManager) AppContextHolder.getAppContext().getSystemService("clipboard");
            if (clipboardManager != null) {
                ClipboardInterceptor.addPrimaryClipChangedListener(clipboardManager, ClipboardChangeListener.INSTANCE);
            }
        } catch (Exception e) {
            // A failure during lookup or registration is printed and swallowed, so the caller's
            // init step is not interrupted.
            e.printStackTrace();
        }
    }
}
