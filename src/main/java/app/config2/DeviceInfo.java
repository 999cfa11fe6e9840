/*
 * Read-only getters over one set of values: label, auth token, extra and header name are never
 * null, while identity and metadata may be null; it also reports validity, enabled state, a
 * connect timeout and an expiry time.
 */
package app.config2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeviceInfo {
    @NotNull
    String getLabel();

    @Nullable
    String getIdentity();

    @Nullable
    String getMetaData();

    @NotNull
    String getAuthToken();

    boolean isValid();

    boolean isEnabled();

    int getConnectTimeout();

    long getExpireTime();

    @NotNull
    String getExtra();

    @NotNull
    String getHeaderName();
}
