/*
 * Gson-bound fields shared by every config section: enable flag, last sync time and update type,
 * each null when the JSON omits it.
 */
package config.remote;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

/**
 * Left non-final because ResourceListConfig extends it to add a resource list.
 */
public class ConfigEntry {

    @SerializedName("isEnable")
    @Nullable
    @JvmField
    public Boolean isEnable;

    @SerializedName("lastSyncTime")
    @Nullable
    @JvmField
    public Long lastSyncTime;

    @SerializedName("updateType")
    @Nullable
    @JvmField
    public String updateType;
}
