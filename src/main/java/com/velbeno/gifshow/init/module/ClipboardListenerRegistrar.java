/*
 * Looks up the system clipboard through the app-wide context and attaches the shared no-op clip
 * listener through ClipboardInterceptor instead of registering it on the manager directly.
 */
package com.velbeno.gifshow.init.module;

import android.content.ClipboardManager;
import android.content.Context;

import app.context.AppContextHolder;

import com.kwai.privacykit.interceptor.ClipboardInterceptor;

public final class ClipboardListenerRegistrar implements Runnable {
    public static final ClipboardListenerRegistrar INSTANCE = new ClipboardListenerRegistrar();

    @Override
    public final void run() {
        try {
            ClipboardManager systemService = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The lookup may return null, and registration is then skipped.
            if (systemService != null) {
                ClipboardInterceptor.addPrimaryClipChangedListener(systemService, ClipboardChangeListener.INSTANCE);
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the task never throws.
            e.printStackTrace();
        }
    }
}
