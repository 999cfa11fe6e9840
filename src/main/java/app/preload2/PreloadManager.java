/*
 * Runs bundle preloads behind a chain of gates and logs an event for each one that starts. preload
 * runs doPreload in the caller's thread off the main thread, or hands it to the work scheduler on
 * it. doPreload checks the debug switch, the preload config, a freeze window kept in
 * lastPreloadTime and network access, then starts the bundle preloader, drops queued tasks and
 * logs the start. The shared atomics let concurrent callers agree on the last preload time and on
 * the first event.
 */
package app.preload2;

import util.MainThreadRunner;
import util.InputUtils;

import kotlin.collections.CollectionsKt;

import com.kwai.kxb.PlatformType;
import com.kwai.kxb.preload.PreloadSource;
import com.velbeno.utility.SystemUtil;

import app.bundle2.KxbManager;
import app.config9.AppStores;
import app.config9.EventSink;
import app.config9.SwitchConfig;
import app.pelrara.DebugPreferenceHolder;
import app.preload3.PreloadJson;
import app.preload3.PreloadLogger;
import app.preload3.PreloadStarter;
import app.preload3.PreloadTasks;
import app.preload3.RemovePreloadFilter;
import app.unzip.ThreadUtilsKt;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadManager {

    public static final PreloadManager INSTANCE = new PreloadManager();

    /**
     * Turns true after the first start event is logged; until then events carry the time since
     * KxbManager init.
     */
    @NotNull
    public static final AtomicBoolean initReported = new AtomicBoolean(false);

    @NotNull
    public static final AtomicBoolean preloading = new AtomicBoolean(false);

    /**
     * Milliseconds of the last preload that passed every gate; -1 means none yet, which never
     * counts as frozen.
     */
    public static final AtomicLong lastPreloadTime = new AtomicLong(-1L);

    /**
     * When true and the skip switch is on, doPreload ignores the freeze window; callers set it
     * through getLastInterfaceResult.
     */
    @NotNull
    public static final AtomicBoolean lastInterfaceResult = new AtomicBoolean(false);

    static {
        // Read once when the class loads. With an interval of 30, loop preloads come 30 seconds
        // after load and every 30 seconds after; zero or less sets up no loop, and stream errors
        // are dropped.
        long loopInterval = KxbManager.INSTANCE.getConfig().getPreloadConfig().getIntervalSeconds();
        if (loopInterval > 0L) {
            Observable.interval(loopInterval, TimeUnit.SECONDS).subscribe(LoopPreloadSubscriber.INSTANCE, ErrorIgnoringSubscriber.INSTANCE);
        }
    }

    public final boolean isPreloading() {
        return preloading.get();
    }

    public final boolean isInitReported() {
        return initReported.get();
    }

    @NotNull
    public final AtomicBoolean getPreloadingFlag() {
        return preloading;
    }

    @NotNull
    public final AtomicBoolean getLastInterfaceResult() {
        return lastInterfaceResult;
    }

    public final void preload(@Nullable PlatformType type, @NotNull PreloadSource preloadSource, boolean skipFreezeLimit) {
        Intrinsics.checkNotNullParameter(preloadSource, "preloadSource");
        // Off the main thread doPreload runs before this returns; on it, the call returns at once
        // and doPreload runs later on the work scheduler.
        if (!SystemUtil.isInMainThread()) {
            doPreload(type, preloadSource, skipFreezeLimit);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(KxbManager.INSTANCE.getConfig().getWorkScheduler().scheduleDirect(new Runnable() {
            @Override
            public final void run() {
                INSTANCE.doPreload(type, preloadSource, skipFreezeLimit);
            }
        }), "KxbManager.kxbConfig.ioS\u2026 skipFreezeLimit)\n      }");
    }

    /**
     * Each early return leaves lastPreloadTime unchanged, so a blocked attempt starts no new
     * freeze window.
     */
    public final void doPreload(PlatformType type, PreloadSource source, boolean skipFreezeLimit) {
        ThreadUtilsKt.checkMainThread();
        PreloadLogger logger = PreloadLogger.instance;
        logger.log(type, "preload type: " + source + ", skipFreezeLimit: " + skipFreezeLimit, null);
        if (!DebugPreferenceHolder.Companion.getInstance().isPreloadEnabled()) {
            logger.log(type, "preload is disabled by debug preload switch", null);
            return;
        }
        KxbManager manager = KxbManager.INSTANCE;
        if (!manager.getConfig().getPreloadConfig().isPreloadEnabled(type, source)) {
            logger.log(type, "preload is disabled by preload config", null);
            return;
        }
        AtomicLong lastTimeRef = lastPreloadTime;
        long lastTime = lastTimeRef.get();
        long currentTimeMillis = System.currentTimeMillis();
        // For example, with freezeDuration 500, lastTime 1000 and now 1400 the gap of 400 is not
        // above 500, so the call is frozen; at now 1600 the gap of 600 passes.
        long freezeDuration = manager.getConfig().getPreloadConfig().getFreezeDuration();
        boolean outOfFreeze = true;
        boolean freezeLimitSkipFlag = false;
        // Without a caller's skip, the skip is earned only when the last interface result is true
        // and the switch is on; the switch defaults to false.
        if (!skipFreezeLimit) {
            boolean lastResult = lastInterfaceResult.get();
            boolean swSkip = SwitchConfig.INSTANCE.getConfigValue("kxb_skip_freeze_limit_on_last_interface_fail", Boolean.TYPE, false);
            logger.log(type, "last preload interface result: " + lastResult + ", switch value: " + swSkip, null);
            if (lastResult && swSkip) {
                freezeLimitSkipFlag = true;
            }
            skipFreezeLimit = freezeLimitSkipFlag;
        }
        // Still frozen while a previous preload happened within the freeze duration.
        if (!skipFreezeLimit && !(lastTime < 0 || currentTimeMillis - lastTime > freezeDuration)) {
            outOfFreeze = false;
        }
        if (!outOfFreeze) {
            logger.log(type, "in freeze, now: " + currentTimeMillis + ", lastTime: " + lastTime + ", freezeDuration: " + freezeDuration, null);
            return;
        } else if (!InputUtils.isNetworkAvailable(manager.getApplication())) {
            logger.log(type, "network is not connected", null);
            return;
        } else {
            // Only preloads that pass every check are recorded. Unless the freeze is skipped, the
            // time is claimed with a compare-and-set against the value read above.
            if (skipFreezeLimit) {
                lastTimeRef.set(currentTimeMillis);
            } else if (!lastTimeRef.compareAndSet(lastTime, currentTimeMillis)) {
                // Another caller stored a newer time after this one read lastTime, so only one of
                // them goes on.
                logger.log(type, "in freeze, another preload started, lastTime: " + lastTimeRef.get(), null);
                return;
            }
            app.preload3.PreloadManager bundlePreloader = app.preload3.PreloadManager.instance;
            Objects.requireNonNull(bundlePreloader);
            // The switch defaults to true, so unless configured the start is posted to the main
            // thread rather than run here.
            if (SwitchConfig.INSTANCE.getConfigValue("kxb_preload_on_main_thread", Boolean.TYPE, true)) {
                MainThreadRunner.runOnMainThread(new PreloadStarter(type));
            } else {
                bundlePreloader.preload(type);
            }
            Objects.requireNonNull(PreloadTasks.instance);
            // Drops the queued preload tasks the filter matches for this platform type.
            CollectionsKt.removeAll(PreloadTasks.tasks, new RemovePreloadFilter(type));
            Objects.requireNonNull(PreloadJson.instance);
            Intrinsics.checkNotNullParameter(source, "preloadSource");
            // Cold starts report -1; other sources report milliseconds since the previous recorded
            // preload.
            long interval = source == PreloadSource.COLD_START ? -1L : currentTimeMillis - lastTime;
            String platformName;
            // A null type, or one whose name is null, is reported as all.
            if (type == null || (platformName = type.name()) == null) {
                platformName = "all";
            }
            Objects.requireNonNull(INSTANCE);
            AtomicBoolean initReportedRef = initReported;
            boolean firstPreload = !initReportedRef.get();
            Long sinceInit;
            if (firstPreload) {
                long now = System.currentTimeMillis();
                Objects.requireNonNull(manager);
                sinceInit = now - KxbManager.initTimeMillis;
            } else {
                sinceInit = null;
            }
            EventSink eventSink = AppStores.getSettingsStore();
            String json = PreloadJson.gson.toJson(new PreloadJson.PreloadRecord(platformName, source.getLogValue(), interval, firstPreload, sinceInit));
            Intrinsics.checkNotNullExpressionValue(json, "mGson.toJson(\n        Pr\u2026nceInit\n        )\n      )");
            EventSink.EventSinkDefaults.logEventDefault(eventSink, "KXB_BUNDLE_PRELOAD_START", json, false, 4, null);
            // Set after logging so the first event still goes out with firstPreload true; both
            // branches end the call.
            if (!initReportedRef.get()) {
                initReportedRef.set(true);
                return;
            }
            return;
        }
    }
}
