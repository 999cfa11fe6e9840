/*
 * Holds app launch flags that Gson reads or writes under the snake_case keys given; both fields
 * stay null when absent.
 */
package app.session3;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class AppStartInfo {

    @com.google.gson.annotations.SerializedName("app_launch_info")
    @Nullable
    @kotlin.jvm.JvmField
    public Map<String, Boolean> appLaunchInfo;

    @com.google.gson.annotations.SerializedName("app_cold_start")
    @Nullable
    @kotlin.jvm.JvmField
    public Boolean appColdStart;
}
