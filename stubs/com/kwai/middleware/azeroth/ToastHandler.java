// Stands in for the toast hook of the maker's middleware SDK (azeroth), which no registry serves:
// the app hands Velvara2 the handler that shows the SDK's toasts.
package com.kwai.middleware.azeroth;

import android.content.Context;

public interface ToastHandler {
    void show(String msg, Context ctx, String channel);
}
