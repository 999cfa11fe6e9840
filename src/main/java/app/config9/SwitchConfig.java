package app.config9;

import com.kwai.kxb.PlatformType;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bundle2.GsonHolder;
import app.bundle2.KxbManager;

import zh2.a0_2;

import zi2.l0_2;

/**
 * Central reader for remote switches. Values come from KxbManager's configured KeyValueStore, and
 * each field below is built from its own switch class.
 */
public final class SwitchConfig {
    public static final SwitchConfig INSTANCE = new SwitchConfig();
    public static final zh2.y_2 multiVersionConfigLazy = a0_2.c(MultiVersionConfigLoader.INSTANCE);
    public static final zh2.y_2 requestNotFallbackConfigLazy = a0_2.c(NotFallbackConfigList.INSTANCE);
    public static final zh2.y_2 minBundleVersionNotFallbackLazy = a0_2.c(MinBundleVersionNotFallbackList.INSTANCE);
    @NotNull
    public static final zh2.y_2 getBundleFromCacheOptimizeLazy = a0_2.c(GetBundleFromCacheOptimizeSwitch.INSTANCE);
    @NotNull
    public static final zh2.y_2 logNetRequestLazy = a0_2.c(LogNetRequestSwitch.INSTANCE);
    @NotNull
    public static final zh2.y_2 bundleLoadRecordLazy = a0_2.c(BundleLoadRecordSwitch.INSTANCE);
    @NotNull
    public static final zh2.y_2 cpuPerfBundleInvalidCheckLazy = a0_2.c(CpuPerfBundleInvalidCheckSwitch.INSTANCE);
    @NotNull
    public static final zh2.y_2 cleanUnbindLazy = a0_2.c(CleanUnbindSwitch.INSTANCE);
    public static final zh2.y_2 syncReactBundlesAfterInitLazy = a0_2.c(SyncReactBundlesAfterInitSwitch.INSTANCE);
    public static final zh2.y_2 syncTkBundlesAfterInitLazy = a0_2.c(SyncTkBundlesAfterInitSwitch.INSTANCE);
    @NotNull
    public static final zh2.y_2 checkEmptyBundleIdLazy = a0_2.c(CheckEmptyBundleIdSwitch.INSTANCE);

    /**
     * Returns an empty list when the switch is absent or cannot be parsed. A parse failure is
     * logged as a warning and never thrown.
     */
    @NotNull
    public final <T> List<T> getSwitchList(@NotNull String key) {
        List<T> list;
        l0_2.p(key, "key");
        pj.g_2 switchValue = getSwitchValue(key, null);
        if (switchValue == null) {
            return ci2.w_2.H();
        }
        try {
            Object fromJson = GsonHolder.instance.getGson().i(switchValue, new BundleIdListType().getType());
            l0_2.o(fromJson, "Kxb.gson.fromJson(jsonEl\u2026<ArrayList<T>>() {}.type)");
            list = (List) fromJson;
        } catch (Throwable th) {
            LoggerHolder.getLogger().warn("get switch " + key + " failed", th);
            list = ci2.w_2.H();
        }
        return list;
    }

    @Nullable
    public final pj.g_2 getSwitchValue(@NotNull String key, @Nullable pj.g_2 defaultValue) {
        l0_2.p(key, "key");
        return KxbManager.instance.getConfig().getKeyValueStore().swapValue(key, null);
    }

    /**
     * The key is the platform prefix followed directly by bundleId, with no separator. For
     * example, KDS_VUE with "home" reads "KdsVueMinBundleVersionhome". The result is -1 when the
     * key is unset.
     */
    public final int getMinBundleVersion(@NotNull String bundleId, @NotNull PlatformType platformType) {
        l0_2.p(bundleId, "bundleId");
        l0_2.p(platformType, "platformType");
        String key;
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
            // Any platform type other than the three above throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ((Number) getConfigValue(key, int.class, -1)).intValue();
    }

    /**
     * A null from the store falls back to defaultValue. The cast to T is unchecked, so a value of
     * the wrong type fails only where the caller uses it.
     */
    public final <T> T getConfigValue(@NotNull String key, @NotNull Type type, T defaultValue) {
        l0_2.p(key, "key");
        l0_2.p(type, "typeOfT");
        Object value = KxbManager.instance.getConfig().getKeyValueStore().getValue(key, type, defaultValue);
        T result;
        if (value != null) {
            result = (T) value;
        } else {
            result = defaultValue;
        }
        return result;
    }

    /**
     * Null when the switch is missing or its JSON fails to parse.
     */
    @Nullable
    public final MultiVersionConfig getMultiVersionConfig() {
        return (MultiVersionConfig) multiVersionConfigLazy.getValue();
    }

    public final boolean isCheckEmptyBundleIdEnabled() {
        return ((Boolean) checkEmptyBundleIdLazy.getValue()).booleanValue();
    }

    public final boolean isGetBundleFromCacheOptimizeEnabled() {
        return ((Boolean) getBundleFromCacheOptimizeLazy.getValue()).booleanValue();
    }
}
