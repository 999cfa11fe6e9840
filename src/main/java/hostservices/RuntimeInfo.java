/*
 * Device and process facts from the host: nullable name, model, OS, process and user strings, a
 * version code and two device checks.
 */
package hostservices;

import org.jetbrains.annotations.Nullable;

public interface RuntimeInfo {
    @Nullable
    String getAppName();

    @Nullable
    String getDeviceModel();

    @Nullable
    String getOsVersion();

    @Nullable
    String getProcessName();

    @Nullable
    String getUserId();

    int getVersionCode();

    boolean isPad();

    boolean isRooted();
}
