/*
 * Gson-mapped event holding four values keyed by their SerializedName: a hide flag, a content
 * height, a background colour string and an unfolded flag. The getters only read the public
 * fields, so a value written directly to a field is exactly what they return.
 */
package com.velbeno.gifshow.valmedex.create.event;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Keep
public final class OmniNativeHideEvent implements Serializable {
    @SerializedName("hideOmni")
    public boolean hideOmni;
    /**
     * Float height read from the JSON key valmedexCreateContentH; a missing key leaves it at 0.
     */
    @SerializedName("valmedexCreateContentH")
    public float valmedexCreateContentH;
    @NotNull
    @SerializedName("rnBgColor")
    public String rnBgColor;
    @SerializedName("rnIsUnfold")
    public boolean rnIsUnfold;

    public OmniNativeHideEvent() {
        if (PatchProxy.applyVoid(this, OmniNativeHideEvent.class, "1")) {
            return;
        }
        // Defaults are a black background and hidden. valmedexCreateContentH stays 0 and rnIsUnfold
        // stays false.
        this.rnBgColor = "#000000";
        this.hideOmni = true;
    }

    public final boolean getHideOmni() {
        return this.hideOmni;
    }

    public final float getValmedexCreateContentH() {
        return this.valmedexCreateContentH;
    }

    @NotNull
    public final String getRnBgColor() {
        return this.rnBgColor;
    }

    public final boolean getRnIsUnfold() {
        return this.rnIsUnfold;
    }
}
