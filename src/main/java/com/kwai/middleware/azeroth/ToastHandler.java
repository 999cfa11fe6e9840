package com.kwai.middleware.azeroth;

import android.content.Context;

/** The handler the start hands to Velvara2 to show the middleware's toasts. */
public interface ToastHandler {
    void show(String msg, Context ctx, String channel);
}
