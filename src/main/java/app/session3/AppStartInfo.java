package app.session3;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Both fields are nullable. WebViewLoadStats fills its copy from the Yoda config.
 */
public final class AppStartInfo {

    @qj.c_2("app_launch_info")
    @Nullable
    @xi2.f_2
    public Map<String, Boolean> appLaunchInfo;

    @qj.c_2("app_cold_start")
    @Nullable
    @xi2.f_2
    public Boolean appColdStart;
}
