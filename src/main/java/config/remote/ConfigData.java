/*
 * Gson-bound body of a config response: update and match flags, the section contents and their
 * checksums, all nullable when absent from the JSON.
 */
package config.remote;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class ConfigData {

    @SerializedName("hasUpdate")
    @Nullable
    @JvmField
    public Boolean hasUpdate;

    /**
     * Bound as a String, so Gson fills it from a JSON string value rather than a boolean.
     */
    @SerializedName("hasMatch")
    @Nullable
    @JvmField
    public String hasMatch;

    @SerializedName("contents")
    @Nullable
    @JvmField
    public ConfigContents contents;

    @SerializedName("checksum")
    @Nullable
    @JvmField
    public ConfigChecksum checksum;
}
