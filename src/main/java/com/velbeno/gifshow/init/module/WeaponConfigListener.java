/*
 * Pushes remote switch config into the WeaponHI SDK. On every change, whatever the key, the value
 * is read as a Gson JsonObject, serialized back to text, and parsed again as an org.json
 * JSONObject for WeaponHI.setC.
 */
package com.velbeno.gifshow.init.module;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.kuaishou.weapon.i.WeaponHI;

import com.kwai.sdk.switchconfig.ConfigChangeListener;
import com.kwai.sdk.switchconfig.ConfigValue;

import org.json.JSONObject;

public final class WeaponConfigListener implements ConfigChangeListener {
    public static final WeaponConfigListener INSTANCE = new WeaponConfigListener();
    @Override
    public void onConfigRemoved(String key) {
        // Removal falls back to the interface's default handling; nothing is sent to WeaponHI.
        ConfigChangeListener.super.onConfigRemoved(key);
    }

    @Override
    public final void onConfigChanged(String key, ConfigValue configValue) {
        int flags = WeaponSdkInitModule.NO_FLAG;
        // A null ConfigValue skips the update entirely.
        if (configValue != null) {
            try {
                // If getValue yields null, value.toString() throws; that exception and any JSON
                // parse error are caught below, so setC is simply not called.
                JsonElement value = (JsonObject) configValue.getValue(JsonObject.class, null);
                WeaponHI.setC(new JSONObject(value.toString()));
            } catch (Exception ignored) {
            }
        }
    }
}
