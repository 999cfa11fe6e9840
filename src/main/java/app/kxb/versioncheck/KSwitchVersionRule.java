/*
 * Passes a bundle when its version code is at least the minimum SwitchConfig gives for the
 * bundle's id and the platform type fixed at construction; otherwise it logs both numbers at debug
 * level and returns false.
 */
package app.kxb.versioncheck;

import com.kwai.kxb.PlatformType;

import kotlin.jvm.internal.Intrinsics;

import obvilio.ObviLioInfo;

import app.config9.Logger2;
import app.config9.LoggerHolder;
import app.config9.SwitchConfig;

import org.jetbrains.annotations.NotNull;

public final class KSwitchVersionRule implements BundleVersionRule {
    public final PlatformType platformType;

    @Override
    @NotNull public String getName() {
        return "kswitch min bundle version";
    }

    @Override
    public boolean check(@NotNull ObviLioInfo bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The minimum is fetched on every check, not cached in this rule.
        int tempMinVersion = SwitchConfig.INSTANCE.getMinBundleVersion(bundle.getBundleId(), platformType);
        // Inclusive comparison: with a minimum of 12, version 12 passes and 11 fails.
        boolean isSuccess = bundle.getVersionCode() >= tempMinVersion;
        if (isSuccess) {
            return true;
        } else {
            Logger2.LoggerUtils.debugDefault(LoggerHolder.getLogger(), "min bundle version check failed: kswitch min version is " + tempMinVersion + ", bundle version is " + bundle.getVersionCode(), (Throwable)null, 2, (Object)null);
            return false;
        }
    }

    public KSwitchVersionRule(@NotNull PlatformType platformType) {
        Intrinsics.checkNotNullParameter(platformType, "mPlatformType");
        this.platformType = platformType;
    }
}
