/*
 * Gson maps the JSON strings "basic" and "offline" to these setting stencil types.
 */
package com.velbeno.gifshow.settings.stencil.entity;

import com.google.gson.annotations.SerializedName;

public enum SettingItemStencilType {
    @SerializedName("basic")
    BASIC,

    @SerializedName("offline")
    OFFLINE
}
