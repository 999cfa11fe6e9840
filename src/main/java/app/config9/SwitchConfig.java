/*
 * Central reader for remote switches kept in the key-value store of KxbManager's config. Raw JSON
 * comes through getSwitchValue, typed values through getConfigValue, and string lists through
 * getSwitchList. Each static lazy runs its small initializer class once and caches the result, so
 * later changes in the store are not seen through those values. getMinBundleVersion builds a
 * platform-specific key for each bundle.
 */
package app.config9;

import com.kwai.kxb.PlatformType;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bundle2.GsonHolder;
import app.bundle2.KxbManager;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchConfig {
    public static final SwitchConfig INSTANCE = new SwitchConfig();
    /**
     * The first getValue on any of these lazies reads the store through
     * KxbManager.instance.getConfig().
     */
    public static final kotlin.Lazy multiVersionConfigLazy = LazyKt.lazy(MultiVersionConfigLoader.INSTANCE);
    public static final kotlin.Lazy requestNotFallbackConfigLazy = LazyKt.lazy(NotFallbackConfigList.INSTANCE);
    public static final kotlin.Lazy minBundleVersionNotFallbackLazy = LazyKt.lazy(MinBundleVersionNotFallbackList.INSTANCE);
    @NotNull
    public static final kotlin.Lazy getBundleFromCacheOptimizeLazy = LazyKt.lazy(GetBundleFromCacheOptimizeSwitch.INSTANCE);
    @NotNull
    public static final kotlin.Lazy logNetRequestLazy = LazyKt.lazy(LogNetRequestSwitch.INSTANCE);
    @NotNull
    public static final kotlin.Lazy bundleLoadRecordLazy = LazyKt.lazy(BundleLoadRecordSwitch.INSTANCE);
    @NotNull
    public static final kotlin.Lazy cpuPerfBundleInvalidCheckLazy = LazyKt.lazy(CpuPerfBundleInvalidCheckSwitch.INSTANCE);
    @NotNull
    public static final kotlin.Lazy cleanUnbindLazy = LazyKt.lazy(CleanUnbindSwitch.INSTANCE);
    public static final kotlin.Lazy syncReactBundlesAfterInitLazy = LazyKt.lazy(SyncReactBundlesAfterInitSwitch.INSTANCE);
    public static final kotlin.Lazy syncTkBundlesAfterInitLazy = LazyKt.lazy(SyncTkBundlesAfterInitSwitch.INSTANCE);
    @NotNull
    public static final kotlin.Lazy checkEmptyBundleIdLazy = LazyKt.lazy(CheckEmptyBundleIdSwitch.INSTANCE);

    @NotNull
    public final <T> List<T> getSwitchList(@NotNull String key) {
        List<T> list;
        Intrinsics.checkNotNullParameter(key, "key");
        com.google.gson.JsonElement switchValue = getSwitchValue(key, null);
        // An absent switch gives an empty list without touching Gson.
        if (switchValue == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        try {
            // BundleIdListType fixes the element type to String whatever T is. A value that is not
            // an array throws, is logged, and yields an empty list.
            Object fromJson = GsonHolder.instance.getGson().fromJson(switchValue, new BundleIdListType().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Kxb.gson.fromJson(jsonEl\u2026<ArrayList<T>>() {}.type)");
            list = (List) fromJson;
        } catch (Throwable th) {
            LoggerHolder.getLogger().warn("get switch " + key + " failed", th);
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        return list;
    }

    /**
     * Passes defaultValue to the store's swapValue and returns what it gives;
     * SwitchConfigReporter's swapValue, for example, logs and returns defaultValue.
     */
    @Nullable
    public final com.google.gson.JsonElement getSwitchValue(@NotNull String key, @Nullable com.google.gson.JsonElement defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return KxbManager.instance.getConfig().getKeyValueStore().swapValue(key, defaultValue);
    }

    public final int getMinBundleVersion(@NotNull String bundleId, @NotNull PlatformType platformType) {
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        String key;
        // Example: bundle "foo" on KDS_VUE reads the key KdsVueMinBundleVersionfoo; any other
        // platform type throws NoWhenBranchMatchedException.
        switch (platformType) {
            case KDS_REACT:
                key = "KdsReactMinBundleVersion" + bundleId;
                break;
            case KDS_VUE:
                key = "KdsVueMinBundleVersion" + bundleId;
                break;
            case KDS_NATIVE:
                key = "KdsNativeMinBundleVersion" + bundleId;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // -1 is returned when the store has no value for the key.
        return ((Number) getConfigValue(key, int.class, -1)).intValue();
    }

    /**
     * Asks the store for the key with the expected type and the default. A null answer falls back
     * to defaultValue, so a non-null default always gives a non-null result.
     */
    public final <T> T getConfigValue(@NotNull String key, @NotNull Type type, T defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Object value = KxbManager.instance.getConfig().getKeyValueStore().getValue(key, type, defaultValue);
        T result;
        if (value != null) {
            result = (T) value;
        } else {
            result = defaultValue;
        }
        return result;
    }

    @Nullable
    public final MultiVersionConfig getMultiVersionConfig() {
        // May be null when the switch is absent or fails to parse, and that null is cached too.
        return (MultiVersionConfig) multiVersionConfigLazy.getValue();
    }

    /**
     * Reads the cached kxb_check_empty_bundle_id switch; the default is true.
     */
    public final boolean isCheckEmptyBundleIdEnabled() {
        return ((Boolean) checkEmptyBundleIdLazy.getValue()).booleanValue();
    }

    /**
     * The default is false when the switch is absent.
     */
    public final boolean isGetBundleFromCacheOptimizeEnabled() {
        return ((Boolean) getBundleFromCacheOptimizeLazy.getValue()).booleanValue();
    }
}
