/*
 * A single settings item action, which Gson reads and writes as "page".
 */
package com.velbeno.gifshow.settings.stencil.entity.action;

import com.google.gson.annotations.SerializedName;

public enum SettingItemActionType {
    @SerializedName("page")
    Page
}
