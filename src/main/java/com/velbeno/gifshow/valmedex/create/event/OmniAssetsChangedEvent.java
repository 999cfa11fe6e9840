/*
 * Gson-mapped event whose only payload is a list of OmniMaterialItem under the JSON key "data";
 * the list is null when that key is absent.
 */
package com.velbeno.gifshow.valmedex.create.event;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import valmedex.create.skill.OmniMaterialItem;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@Keep
public final class OmniAssetsChangedEvent implements Serializable {
    @SerializedName("data")
    @Nullable
    public List<OmniMaterialItem> data;

    @Nullable
    public final List<OmniMaterialItem> getData() {
        return this.data;
    }
}
