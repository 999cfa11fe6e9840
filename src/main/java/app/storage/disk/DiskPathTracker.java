/*
 * Records which of two disk path types the app has used and keeps a daily count in shared
 * preferences. A tracker config is parsed once from preferences and cached in DiskPathConfigs,
 * falling back to a default config; tracking runs only when both the app context and that config
 * are enabled. Each call folds the given type into a process-wide state, where 3 means both types
 * have been seen, then stores the last type, a run of consecutive days and the date of the last
 * record.
 */
package app.storage.disk;

import android.content.SharedPreferences;

import app.cache.config.CacheCleanConfig;

import app.storage.cache.CachePaths;
import app.storage.cache.DiskPathConfigs;

import util.CachePathBuilder;

import env.AppContext;

import java.util.Objects;

import com.google.gson.JsonParseException;

import org.jetbrains.annotations.NotNull;

import prefs.EditorCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DiskPathTracker {

    /**
     * Holds 0 before any type is recorded, 1 or 2 once a single type has been seen, and 3 after
     * both; the value only moves toward 3 and is never cleared here.
     */
    public static volatile int currentPathType;
    @NotNull
    public static final DiskPathTracker INSTANCE = new DiskPathTracker();

    /**
     * Accepts 1 or 2; any other value leaves the state unchanged but still runs the preferences
     * update below.
     */
    public final void recordPathType(int type) {
        if (!AppContext.isEnabled()) {
            return;
        }

        Objects.requireNonNull(DiskPathConfigs.INSTANCE);
        // The config is parsed only on the first call in the process; later edits to the stored
        // JSON are not picked up while the cache is set.
        if (DiskPathConfigs.cachedConfig == null) {
            String configJson = CachePaths
                    .INSTANCE
                    .getPrefs()
                    .getString("AndroidDynamicDiskFilePathTrackerConfig", "");
            CacheCleanConfig parsedConfig;
            if (configJson != null) {
                try {
                    parsedConfig = CachePathBuilder
                            .INSTANCE
                            .getGson()
                            .fromJson(configJson, CacheCleanConfig.class);
                } catch (JsonParseException e) {
                    parsedConfig = null;
                }
                // A parse that fails or yields null falls back to defaultConfig, so the cache is
                // never left at null by this branch.
                if (parsedConfig == null) {
                    parsedConfig = DiskPathConfigs.defaultConfig;
                }
            } else {
                parsedConfig = DiskPathConfigs.defaultConfig;
            }
            DiskPathConfigs.cachedConfig = parsedConfig;
        }

        // Re-reads the shared cache and falls back to the default again in case it is null.
        CacheCleanConfig cachedConfig = DiskPathConfigs.cachedConfig;
        CacheCleanConfig config;
        if (cachedConfig == null) {
            config = DiskPathConfigs.defaultConfig;
        } else {
            config = cachedConfig;
        }

        // With tracking turned off, neither the in-memory state nor the preferences change.
        if (!config.enable) {
            return;
        }

        // 3 marks that both path types have been seen
        switch (type) {
            // Example: the state is 0, so recording 1 sets it to 1; recording 2 afterwards sets it
            // to 3.
            case 1:
                if (currentPathType != 2 && currentPathType != 3) {
                    currentPathType = 1;
                } else {
                    currentPathType = 3;
                }
                break;
            // Mirrors case 1: from 0 or 2 the state becomes 2, and from 1 or 3 it becomes 3.
            case 2:
                int newType;
                if (currentPathType != 1 && currentPathType != 3) {
                    newType = 2;
                } else {
                    newType = 3;
                }
                currentPathType = newType;
        }

        int currentType = currentPathType;
        CachePaths cachePaths = CachePaths.INSTANCE;
        SharedPreferences prefs = cachePaths.getPrefs();
        CachePathBuilder pathBuilder = CachePathBuilder.INSTANCE;
        String today = pathBuilder.getCurrentDate();
        String lastDate = prefs.getString("ddc_last_record_date", "");
        int lastType = prefs.getInt("ddc_last_path_type", 0);

        // Writes at most once per day for an unchanged nonzero type; a new day, a type change or a
        // state of 0 forces a write.
        if (!Intrinsics.areEqual(lastDate, today) || currentType == 0 || currentType != lastType) {
            int consecutiveDays = prefs.getInt("ddc_consecutive_days", 0);
            int newDays;
            // Example: last type 1 with 4 days stored yesterday and the state is still 1 today, so
            // the count becomes 5. A switch from 1 to 2 restarts at 1, while a state of 3 or 0
            // stores 0.
            if (currentType == 3) {
                newDays = 0;
            } else if (currentType == lastType && currentType != 0) {
                newDays = consecutiveDays + 1;
            } else if (currentType == lastType || currentType == 0) {
                newDays = 0;
            } else {
                newDays = 1;
            }

            // All three keys go into one editor, so they are written together with today's date.
            EditorCompat.apply(prefs.edit().putInt("ddc_last_path_type", currentType).putInt("ddc_consecutive_days", newDays).putString("ddc_last_record_date", today));
        }
    }
}
