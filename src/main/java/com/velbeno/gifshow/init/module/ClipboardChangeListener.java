/*
 * Provides one shared clipboard listener instance whose primary-clip-changed callback does no
 * work.
 */
package com.velbeno.gifshow.init.module;

import android.content.ClipboardManager;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public static final ClipboardChangeListener INSTANCE = new ClipboardChangeListener();

    @Override
    public final void onPrimaryClipChanged() {
    }
}
