/*
 * Gson-bound query for one config section: the last sync time already held, a query type string
 * and the scene that triggered the query, all nullable.
 */
package config.remote;

import com.kwai.yoda.api.ekko.ConfigQueryScene;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class ConfigQueryParams {

    @SerializedName("lastSyncTime")
    @Nullable
    @JvmField
    public Long lastSyncTime;

    @SerializedName("queryType")
    @Nullable
    @JvmField
    public String queryType;

    @SerializedName("triggerEvent")
    @Nullable
    @JvmField
    public ConfigQueryScene triggerEvent;

}
