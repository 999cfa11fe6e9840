/*
 * Passes a bundle when its version code is at least a per-bundle minimum built from the preset
 * configuration for one platform type. The table is built once, on the first check, by copying the
 * configured minimum versions and raising each entry to the version code of a preset bundle with
 * the same id when that is higher. A bundle id absent from the table gets a minimum of -1, and a
 * failure is logged at debug level before returning false.
 */
package app.kxb.versioncheck;

import com.kwai.kxb.PlatformType;

import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import obvilio.ObviLioInfo;

import app.config9.Logger2;
import app.config9.LoggerHolder;

import app.bundle2.KxbManager;

import org.jetbrains.annotations.NotNull;

import bundle.preset.PresetBundleConfig;

public final class PresetVersionRule implements BundleVersionRule {
    /**
     * Kotlin lazy: the map is computed on the first getValue call and reused by every later check.
     */
    public final Lazy<Map<String, Integer>> lazyVersions;
    public final PlatformType platformType;

    @Override
    @NotNull public String getName() {
        return "preset min bundle version";
    }

    @Override
    public boolean check(@NotNull ObviLioInfo bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Integer minVersion = (Integer)((Map)this.lazyVersions.getValue()).get(bundle.getBundleId());
        // Example: an id missing from the table gets -1, so version 0 passes.
        int tempMinVersion = minVersion != null ? minVersion : -1;
        boolean isSuccess = bundle.getVersionCode() >= tempMinVersion;
        if (isSuccess) {
            return true;
        } else {
            Logger2.LoggerUtils.debugDefault(LoggerHolder.getLogger(), "min bundle version check failed: preset min version is " + tempMinVersion + ", bundle version is " + bundle.getVersionCode(), (Throwable)null, 2, (Object)null);
            return false;
        }
    }

    public PresetVersionRule(@NotNull PlatformType platformType) {
        Intrinsics.checkNotNullParameter(platformType, "mPlatformType");
        this.platformType = platformType;
        this.lazyVersions = LazyKt.lazy((Function0)(new Function0<Map<String, ? extends Integer>>() {
            @NotNull
            public final Map<String, Integer> invoke() {
                KxbManager manager = KxbManager.INSTANCE;
                Map map = MapsKt.toMutableMap((Map)manager.getConfig().getPresetConfig().getMinVersions(PresetVersionRule.this.platformType));
                Iterator iterator = ((Iterable)manager.getConfig().getPresetConfig().getBundleInfos(PresetVersionRule.this.platformType)).iterator();

                // Preset bundles raise the minimum version when theirs is higher.
                while (iterator.hasNext()) {
                    PresetBundleConfig config = (PresetBundleConfig)iterator.next();
                    Integer current = (Integer)map.get(config.getBundleId());
                    // Example: configured 5 with preset 7 stores 7; configured 9 with preset 7
                    // keeps 9; no configured entry with preset 7 stores 7.
                    if (current != null && current >= config.getVersionCode()) {
                        continue;
                    }

                    map.put(config.getBundleId(), config.getVersionCode());
                }
                return map;
            }
        }));
    }
}
