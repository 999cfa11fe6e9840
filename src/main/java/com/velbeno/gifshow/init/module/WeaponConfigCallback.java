/*
 * A config listener that reads the holder's value as a Gson JsonObject when it changes and passes
 * it to WeaponHI.setC as an org.json JSONObject, ignoring the key.
 */
package com.velbeno.gifshow.init.module;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kuaishou.weapon.i.WeaponHI;

import config.ActivityTagIcon;

import config.FeedItemComponent;

import org.json.JSONObject;

public final class WeaponConfigCallback implements ActivityTagIcon {
    public static final WeaponConfigCallback INSTANCE = new WeaponConfigCallback();

    @Override
    public final void onConfigChanged(String key, FeedItemComponent holder) {
        if (holder != null) {
            try {
                JsonElement value = (JsonObject) holder.getValue(JsonObject.class, null);
                // Converting through the JSON text bridges Gson and org.json, and a null value or
                // parse error ends in the empty catch, so setC is not called.
                WeaponHI.setC(new JSONObject(value.toString()));
            } catch (Exception unused) {
            }
        }
    }
}
