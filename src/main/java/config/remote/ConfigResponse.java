/*
 * Gson-bound top level of a config response: a numeric result, a lane id and the nested
 * ConfigData, any of which may be null.
 */
package config.remote;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class ConfigResponse {

    @SerializedName("result")
    @Nullable
    @JvmField
    public Integer result;

    @SerializedName("laneId")
    @Nullable
    @JvmField
    public String laneId;

    @SerializedName("data")
    @Nullable
    @JvmField
    public ConfigData data;
}
