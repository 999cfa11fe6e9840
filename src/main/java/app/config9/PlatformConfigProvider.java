package app.config9;

import app.bundleconfig.BundleInfo;

import ci2.a1_2;

import com.kwai.kxb.PlatformType;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;

/**
 * Both methods use platformType only for the argument check, so every platform type gets the same
 * result.
 */
public final class PlatformConfigProvider implements PlatformConfigSource {
    @Override
    @NotNull
    public Map<String, Integer> getMinVersions(@NotNull PlatformType platformType) {
        l0_2.p(platformType, "platformType");
        return a1_2.z();
    }

    @Override
    @NotNull
    public List<BundleInfo> getBundleInfos(@NotNull PlatformType platformType) {
        l0_2.p(platformType, "platformType");
        return ci2.w_2.H();
    }
}
