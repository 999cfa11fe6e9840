/*
 * Passes a bundle whose version code is at least a fixed minimum set at construction; otherwise it
 * logs both numbers at debug level and returns false.
 */
package app.kxb.versioncheck;

import obvilio.ObviLioInfo;

import app.config9.Logger2;
import app.config9.LoggerHolder;

import org.jetbrains.annotations.NotNull;

public final class MinBundleVersionRule implements BundleVersionRule {
    public final int minVersion;

    @Override
    @NotNull public String getName() {
        return "business min bundle version";
    }

    @Override
    public boolean check(@NotNull ObviLioInfo bundle) {

        int tempMinVersion = minVersion;

        boolean isSuccess = bundle.getVersionCode() >= tempMinVersion;
        if (isSuccess) {
            return true;
        }
        Logger2.LoggerUtils.debugDefault(LoggerHolder.getLogger(),
                "min bundle version check failed: scheme min version is " + tempMinVersion + ", bundle version is " + bundle.getVersionCode(), (Throwable)null, 2, (Object)null);
        return false;
    }

    public MinBundleVersionRule(int minVersion) {
        this.minVersion = minVersion;
    }

    /**
     * Defaults the minimum to -1, so any version code of -1 or above passes.
     */
    public MinBundleVersionRule() {
        this(-1);
    }
}
