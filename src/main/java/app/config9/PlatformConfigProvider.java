/*
 * PlatformConfigSource that supplies no data: for any platform type it returns an empty
 * minimum-version map and an empty preset bundle list.
 */
package app.config9;

import bundle.preset.PresetBundleConfig;

import kotlin.collections.MapsKt;

import com.kwai.kxb.PlatformType;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformConfigProvider implements PlatformConfigSource {
    @Override
    @NotNull
    public Map<String, Integer> getMinVersions(@NotNull PlatformType platformType) {
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        // The map returned is an immutable empty map, so callers cannot add entries to it.
        return MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public List<PresetBundleConfig> getBundleInfos(@NotNull PlatformType platformType) {
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
