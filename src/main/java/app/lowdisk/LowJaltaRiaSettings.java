/*
 * Exposes the low-disk cleanup settings as a singleton, and each value is computed once by a
 * Kotlin lazy on first read and then cached. configLazy loads a LowDiskConfig from SwitchConfig.
 * The flag and duration lazies all read that one object through getConfig, so whatever the first
 * read returns stays fixed for the life of the process. Durations are configured in days and
 * handed out in milliseconds through daysToMillis. The bundles exempt from deletion come from a
 * separate key, as a map from PlatformType to bundle-name lists.
 */
package app.lowdisk;

import app.config9.SwitchConfig;

import com.google.gson.reflect.TypeToken;

import com.kwai.kxb.PlatformType;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LowJaltaRiaSettings {

    public static final LowJaltaRiaSettings INSTANCE = new LowJaltaRiaSettings();
    /**
     * The default mode of LazyKt.lazy is synchronized, so concurrent first reads still load the
     * config only once.
     */
    public static final Lazy configLazy = LazyKt.lazy(ConfigProvider.INSTANCE);
    @NotNull
    public static final Lazy manualCleanEnabledLazy = LazyKt.lazy(ManualCleanEnabledProvider.INSTANCE);
    @NotNull
    public static final Lazy autoCleanEnabledLazy = LazyKt.lazy(AutoCleanEnabledProvider.INSTANCE);
    @NotNull
    public static final Lazy cleanEnabledLazy = LazyKt.lazy(AnyCleanEnabledProvider.INSTANCE);
    @NotNull
    public static final Lazy lowDiskKeepDurationLazy = LazyKt.lazy(LowDiskKeepDurationProvider.INSTANCE);
    @NotNull
    public static final Lazy lowJaltaRiaDurationLazy = LazyKt.lazy(LowJaltaRiaDurationProvider.INSTANCE);
    @NotNull
    public static final Lazy bundleLruTimeLimitLazy = LazyKt.lazy(BundleLruLimitProvider.INSTANCE);
    @NotNull
    public static final Lazy notDeleteBundlesLazy = LazyKt.lazy(NotDeleteBundlesProvider.INSTANCE);

    /**
     * Each provider is a singleton zero-argument function passed to LazyKt.lazy, and its invoke
     * runs once, when the matching lazy is first read.
     */
    public static final class ConfigProvider extends Lambda<LowDiskConfig> implements Function0<LowDiskConfig> {
        public static final ConfigProvider INSTANCE = new ConfigProvider();

        public ConfigProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final LowDiskConfig invoke() {
            // The fallback passed to getConfigValue uses mask 31: manual and auto cleanup off,
            // keep duration and LRU limit 7 days, clean duration 15 days.
            return SwitchConfig.INSTANCE.getConfigValue("kds_low_disk_config", LowDiskConfig.class,
                    new LowDiskConfig(false, false, 0.0d, 0.0d, 0.0d, 31, null));
        }

    }

    public static final class ManualCleanEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
        public static final ManualCleanEnabledProvider INSTANCE = new ManualCleanEnabledProvider();

        public ManualCleanEnabledProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return Boolean.valueOf(LowJaltaRiaSettings.INSTANCE.getConfig().isManualCleanEnabled);
        }
    }

    public static final class AutoCleanEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
        public static final AutoCleanEnabledProvider INSTANCE = new AutoCleanEnabledProvider();

        public AutoCleanEnabledProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return Boolean.valueOf(LowJaltaRiaSettings.INSTANCE.getConfig().isAutoCleanEnabled);
        }
    }

    public static final class AnyCleanEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
        public static final AnyCleanEnabledProvider INSTANCE = new AnyCleanEnabledProvider();

        public AnyCleanEnabledProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // Goes through both flag getters, so reading this lazy also forces the manual and auto
            // lazies and, through them, the config. It is true when either cleanup mode is on.
            return Boolean.valueOf(LowJaltaRiaSettings.INSTANCE.isManualCleanEnabled() || LowJaltaRiaSettings.INSTANCE.isAutoCleanEnabled());
        }
    }

    public static final class LowDiskKeepDurationProvider extends Lambda<Long> implements Function0<Long> {
        public static final LowDiskKeepDurationProvider INSTANCE = new LowDiskKeepDurationProvider();

        public LowDiskKeepDurationProvider() {
            super(0);
        }

        @Override
        public final Long invoke() {
            // The default of 7 days gives 604800000 ms.
            return Long.valueOf(LowJaltaRiaSettings.INSTANCE.daysToMillis(LowJaltaRiaSettings.INSTANCE.getConfig().lowDiskKeepDuration));
        }
    }

    public static final class LowJaltaRiaDurationProvider extends Lambda<Long> implements Function0<Long> {
        public static final LowJaltaRiaDurationProvider INSTANCE = new LowJaltaRiaDurationProvider();

        public LowJaltaRiaDurationProvider() {
            super(0);
        }

        @Override
        public final Long invoke() {
            // The default of 15 days gives 1296000000 ms.
            return Long.valueOf(LowJaltaRiaSettings.INSTANCE.daysToMillis(LowJaltaRiaSettings.INSTANCE.getConfig().lowJaltaRiaDuration));
        }
    }

    public static final class BundleLruLimitProvider extends Lambda<Long> implements Function0<Long> {
        public static final BundleLruLimitProvider INSTANCE = new BundleLruLimitProvider();

        public BundleLruLimitProvider() {
            super(0);
        }

        @Override
        public final Long invoke() {
            // Fractional days carry through the conversion: 0.5 days becomes 43200000 ms.
            return Long.valueOf(LowJaltaRiaSettings.INSTANCE.daysToMillis(LowJaltaRiaSettings.INSTANCE.getConfig().bundleLruTimeLimit));
        }
    }

    public static final class NotDeleteBundlesProvider extends Lambda<Map<PlatformType, ? extends List<? extends String>>> implements Function0<Map<PlatformType, ? extends List<? extends String>>> {
        public static final NotDeleteBundlesProvider INSTANCE = new NotDeleteBundlesProvider();

        /**
         * Gson needs this TypeToken subclass because a Class literal cannot express the generic
         * map of PlatformType to string lists. The type argument is read from the subclass at
         * runtime.
         */
        public static final class NotDeleteBundlesTypeToken extends TypeToken<Map<PlatformType, ? extends List<? extends String>>> {
        }

        public NotDeleteBundlesProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final Map<PlatformType, List<String>> invoke() {
            // The fallback is an empty map, which exempts no bundles for any platform.
            return SwitchConfig.INSTANCE.getConfigValue("kds_low_disk_not_del_bundles", new NotDeleteBundlesTypeToken().getType(), MapsKt.emptyMap());
        }
    }

    /**
     * The cast holds because configLazy is built only from ConfigProvider, which returns a
     * LowDiskConfig.
     */
    public final LowDiskConfig getConfig() {
        return (LowDiskConfig) configLazy.getValue();
    }

    public final long daysToMillis(double days) {
        // The int literal widens to double before the multiply, and the cast to long truncates
        // toward zero. For example, 1.5 days gives 129600000 ms, and a negative day count gives a
        // negative result.
        return (long) (days * 86400000);
    }

    public final boolean isAutoCleanEnabled() {
        // Unboxes the cached Boolean, and the first call triggers the config load if nothing has
        // read it yet.
        return ((Boolean) autoCleanEnabledLazy.getValue()).booleanValue();
    }

    public final boolean isManualCleanEnabled() {
        return ((Boolean) manualCleanEnabledLazy.getValue()).booleanValue();
    }

}
