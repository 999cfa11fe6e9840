package com.kwai.kcmp.core.render.android.expand.module;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

/**
 * Sends a native event to the KCMP pages of this process. The event name is the broadcast action,
 * so a page listens for the names it needs; the payload travels as JSON text under "data".
 */
public final class ModuleEventSender {
    public static final String EXTRA_DATA = "data";

    private ModuleEventSender() {
    }

    public static void sendEvent(Context context, String eventName, JSONObject data) {
        Intent intent = new Intent(eventName);
        intent.putExtra(EXTRA_DATA, data == null ? "{}" : data.toString());
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
