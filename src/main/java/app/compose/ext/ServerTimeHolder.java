/*
 * Reports the timestamp and first-launch flag from AppConfigProvider's current AppConfig. When no
 * config is available it falls back to System.currentTimeMillis or to a caller-supplied default.
 */
package app.compose.ext;

import hostservices.AppConfig;
import hostservices.AppConfigProvider;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ServerTimeHolder {
    public static final int $stable = 0;

    @NotNull
    public static final ServerTimeHolder INSTANCE = new ServerTimeHolder();

    public final long getCurrentTime() {
        AppConfig appConfig = AppConfigProvider.INSTANCE.getAppConfig();
        return appConfig != null ? appConfig.getTimestamp() : System.currentTimeMillis();
    }

    public static boolean isFirstLaunch$default(ServerTimeHolder holder, boolean defaultVal, int mask, Object marker) {
        // Bit 0 of mask means defaultVal was omitted, so the fallback becomes false; mask 1 with
        // defaultVal true still returns false when there is no config.
        boolean fallback = (mask & 1) != 0 ? false : defaultVal;
        Objects.requireNonNull(holder);
        AppConfig appConfig = AppConfigProvider.INSTANCE.getAppConfig();
        return appConfig != null ? appConfig.isFirstLaunch() : fallback;
    }
}
