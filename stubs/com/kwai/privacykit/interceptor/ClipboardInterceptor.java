// Stands in for the clipboard guard of the maker's privacy kit (com.kwai.privacykit), which no
// registry serves. The kit routes sensitive calls through one place for auditing; here each call
// goes straight to the clipboard manager.
package com.kwai.privacykit.interceptor;

import android.content.ClipData;
import android.content.ClipboardManager;

public final class ClipboardInterceptor {

    private ClipboardInterceptor() {
    }

    public static ClipData getPrimaryClip(ClipboardManager manager) {
        return manager.getPrimaryClip();
    }

    public static void addPrimaryClipChangedListener(ClipboardManager manager,
            ClipboardManager.OnPrimaryClipChangedListener listener) {
        manager.addPrimaryClipChangedListener(listener);
    }
}
