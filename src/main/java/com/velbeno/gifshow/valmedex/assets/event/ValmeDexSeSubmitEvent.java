/*
 * A Serializable record of a submit result, read and written by Gson under the names se_name,
 * is_success and limit_free_count. All three fields are nullable and start as null. Only seName
 * has a setter, so the other two change only through their public fields or deserialization.
 */
package com.velbeno.gifshow.valmedex.assets.event;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ValmeDexSeSubmitEvent implements Serializable {

    @Nullable
    @SerializedName("se_name")
    public String seName;

    @Nullable
    @SerializedName("is_success")
    public Integer isSuccess;

    @Nullable
    @SerializedName("limit_free_count")
    public Integer limitFreeCount;

    @Nullable
    public final Integer getLimitFreeCount() {
        return this.limitFreeCount;
    }

    @Nullable
    public final String getSeName() {
        return this.seName;
    }

    @Nullable
    public final Integer isSuccess() {
        return this.isSuccess;
    }

    public final void setSeName(@Nullable String str) {
        this.seName = str;
    }
}
