/*
 * Gson-bound map of the named sections of a remote config payload, one field per JSON key; any
 * section missing from the JSON stays null.
 */
package config.remote;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class ConfigContents {

    /**
     * Unlike the other four sections, this one is typed as ResourceListConfig, so it also carries
     * a resource list besides the common entry fields.
     */
    @SerializedName("yoda_bridge_auth")
    @Nullable
    @JvmField
    public ResourceListConfig yodaBridgeAuth;

    @SerializedName("hot_patches")
    @Nullable
    @JvmField
    public ConfigEntry hotPatches;

    @SerializedName("kds")
    @Nullable
    @JvmField
    public ConfigEntry kds;

    @SerializedName("app_config")
    @Nullable
    @JvmField
    public ConfigEntry appConfig;

    @SerializedName("ekko")
    @Nullable
    @JvmField
    public ConfigEntry ekko;

}
