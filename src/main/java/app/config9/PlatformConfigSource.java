package app.config9;

import app.bundleconfig.BundleInfo;

import com.kwai.kxb.PlatformType;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface PlatformConfigSource {
    @NotNull
    List<BundleInfo> getBundleInfos(@NotNull PlatformType platformType);

    /**
     * PlatformConfigProvider gives the same result for every platform type.
     */
    @NotNull
    Map<String, Integer> getMinVersions(@NotNull PlatformType platformType);
}
