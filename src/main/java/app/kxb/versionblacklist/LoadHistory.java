/*
 * Records when each bundle was last loaded on each platform and answers whether that load was
 * within a configured time limit. Timestamps live in one SharedPreferences file per platform,
 * keyed by bundle id, with epoch milliseconds as values. recordLoad writes them on a background
 * task only while the load record switch is on, and isRecentlyLoaded reads them back.
 */
package app.kxb.versionblacklist;

import android.content.SharedPreferences;

import com.kwai.kxb.PlatformType;

import org.jetbrains.annotations.NotNull;

import app.bundle2.KxbManager;
import app.config9.PreferencesSource;
import app.config9.SwitchConfig;
import app.lowdisk.LowJaltaRiaSettings;
import app.unzip.ApiServiceHolder;

import prefs.EditorCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * 打开过:prefer 记录 时间
 */
public final class LoadHistory {
    public static final LoadHistory INSTANCE = new LoadHistory();

    /**
     * bundle 加载 记录
     */
    public final SharedPreferences getPrefs(PlatformType platformType) {
        PreferencesSource source = KxbManager.INSTANCE.getConfig().getPreferencesSource();
        // This fails at once if the kxb config has no preferences source, since every read and
        // write goes through it.
        Intrinsics.checkNotNull(source);
        // The file name includes the platform's enum name, so the same bundle id on two platforms
        // keeps separate timestamps.
        return PreferencesSource.PreferencesDefaults.getSharedPreferencesDefault(source, "kxb_load_history_" + platformType.name(), 0, 2, null);
    }

    /**
     * 距上次加载是否还未超过时限
     */
    public final boolean isRecentlyLoaded(@NotNull PlatformType platformType, @NotNull String bundleId, long nowMs) {
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        // A missing entry reads as -1, which makes the difference nowMs + 1, so the bundle counts
        // as recent only if the limit is larger than that. With a record at 1000, now at 1500 and
        // a limit of 600, 500 < 600 gives true.
        return nowMs - getPrefs(platformType).getLong(bundleId, -1L) < ((Number) LowJaltaRiaSettings.bundleLruTimeLimitLazy.getValue()).longValue();
    }

    /**
     * 开关打开时异步记录包的加载时间
     */
    public final void recordLoad(@NotNull PlatformType platformType, @NotNull String bundleId) {
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        // With the switch off nothing is written, so isRecentlyLoaded can only report from older
        // records.
        if (!((Boolean) SwitchConfig.bundleLoadRecordLazy.getValue())) {
            return;
        }
        ApiServiceHolder.instance.getApiService().scheduleDirect(new RecordLoadTask(platformType, bundleId));
    }

    public static final class RecordLoadTask implements Runnable {
        public final String bundleId;
        public final PlatformType platformType;

        public RecordLoadTask(PlatformType platformType, String bundleId) {
            this.platformType = platformType;
            this.bundleId = bundleId;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // The timestamp is taken when this task runs, not when recordLoad was called, so it
            // can be a little later than the load itself.
            EditorCompat.apply(LoadHistory.INSTANCE.getPrefs(this.platformType).edit().putLong(this.bundleId, System.currentTimeMillis()));
        }
    }
}
