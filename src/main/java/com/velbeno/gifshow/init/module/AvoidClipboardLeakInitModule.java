package com.velbeno.gifshow.init.module;

import android.content.Context;

import app.context.AppContextHolder;

import com.kwai.framework.init.InitModule;

/**
 * ClipboardManager keeps the context it is first fetched with; fetching it once through the
 * application context keeps it from holding an activity.
 */
public class AvoidClipboardLeakInitModule extends InitModule {

    public static void fixLeak() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }
}
