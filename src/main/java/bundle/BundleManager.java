/*
 * Process-wide lookup of bundle configs by platform type, backed by a public concurrent map that
 * callers fill directly since the class has no setter; getBundle returns null when no config is
 * registered for the type.
 */
package bundle;

import com.kwai.kxb.PlatformType;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * bundle管理器，按PlatformType获取bundle配置
 */
public final class BundleManager {
    public static final BundleManager INSTANCE = new BundleManager();

    public static final ConcurrentHashMap<PlatformType, BundleConfig> bundleMap = new ConcurrentHashMap<>();

    @Nullable
    public final BundleConfig getBundle(@NotNull PlatformType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return bundleMap.get(type);
    }
}
