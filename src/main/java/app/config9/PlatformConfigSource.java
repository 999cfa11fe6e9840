/*
 * Per-platform source of preset bundle configurations and of a map from string keys to minimum
 * integer versions.
 */
package app.config9;

import bundle.preset.PresetBundleConfig;

import com.kwai.kxb.PlatformType;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface PlatformConfigSource {
    @NotNull
    List<PresetBundleConfig> getBundleInfos(@NotNull PlatformType platformType);

    @NotNull
    Map<String, Integer> getMinVersions(@NotNull PlatformType platformType);
}
