/*
 * Read-only host app settings: a version that is never null, a nullable device id, a timestamp and
 * several boolean state flags.
 */
package hostservices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppConfig {
    @NotNull
    String getAppVersion();

    @Nullable
    String getDeviceId();

    long getTimestamp();

    boolean isDebugMode();

    boolean isFirstLaunch();

    boolean isLoggedIn();

    boolean isTestChannel();
}
