/*
 * Plain Gson-bound holder for the md5 and sha256 digest strings of remote config data; either may
 * stay null.
 */
package config.remote;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class ConfigChecksum {

    @SerializedName("md5")
    @Nullable
    @JvmField
    public String md5;

    @SerializedName("sha256")
    @Nullable
    @JvmField
    public String sha256;
}
