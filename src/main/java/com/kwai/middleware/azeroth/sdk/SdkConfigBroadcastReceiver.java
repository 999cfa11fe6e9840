package com.kwai.middleware.azeroth.sdk;

import java.io.Serializable;
import java.util.Map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config4.SdkConfigManager;

/**
 * In a process other than the main one, takes the SDK config map the main process broadcasts
 * after each fetch and puts it in place of the manager's.
 */
public final class SdkConfigBroadcastReceiver extends BroadcastReceiver {
    public final SdkConfigManager manager;

    public SdkConfigBroadcastReceiver(SdkConfigManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        Serializable extra = intent.getSerializableExtra("KEY_SDK_CONFIG");
        if (extra instanceof Map) {
            manager.getConfigMap().putAll((Map<String, String>) extra);
            manager.getConfigMap().keySet().retainAll(((Map<String, String>) extra).keySet());
        }
    }
}
