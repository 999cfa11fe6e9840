/*
 * Gson-bound wrapper placing a single ConfigQueryParams under the "yoda_bridge_auth" key.
 */
package config.remote;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class YodaBridgeConfig {

    @SerializedName("yoda_bridge_auth")
    @Nullable
    @JvmField
    public ConfigQueryParams yodaBridgeAuth;
}
