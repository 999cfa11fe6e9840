/*
 * Holds the process-wide preload control configuration in static fields and lets a new
 * configuration replace it. dispatchConfigUpdate logs whether the incoming config asks for
 * real-time updates. Only when it does, the config is stored in preloadConfig and
 * PreloadPathUpdater is submitted to AsyncExecutors, which rebuilds controlCachePaths from that
 * config on another thread. When the debug switch is on, the stored config is serialized with the
 * shared Gson before and after the swap.
 */
package disk.preload;

import app.cache.config2.PreloadControlConfig;

import com.google.gson.Gson;
import com.kwai.async.AsyncExecutors;
import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCPreloadControlType;
import com.velbeno.utility.KLogger;

import debug.PreloadDebugSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DdcPreloadManager {
    @NotNull
    public static ConcurrentHashMap<String, CopyOnWriteArrayList<String>> pathsByBiz = new ConcurrentHashMap();
    @NotNull
    public static ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap();
    @NotNull
    public static final DdcPreloadManager INSTANCE = new DdcPreloadManager();
    /**
     * Flat list of resolved control cache paths. PreloadPathUpdater clears it and refills it on
     * each run, so readers that look between the clear and the refill see it empty.
     */
    @NotNull
    public static CopyOnWriteArrayList<String> controlCachePaths = new CopyOnWriteArrayList();
    /**
     * Shared Gson used here to render configs and path lists into debug log lines.
     */
    @NotNull
    public static final Gson gson = new Gson();
    @NotNull
    public static AtomicBoolean updating = new AtomicBoolean(false);
    @NotNull
    public static ConcurrentHashMap<String, ConcurrentHashMap<String, CopyOnWriteArrayList<String>>> pathStats = new ConcurrentHashMap();
    @NotNull
    public static ConcurrentHashMap<String, Long> lastAccessTimes = new ConcurrentHashMap();
    @NotNull
    public static ConcurrentHashMap<String, ConcurrentHashMap<String, Long>> sizeStats = new ConcurrentHashMap();
    @NotNull
    public static ConcurrentHashMap<String, Object> pending = new ConcurrentHashMap();
    @NotNull
    public static ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap();
    public static final int INEFFECTIVE_TYPE = KwaiDDCPreloadControlType.Ineffective.getValue();
    @NotNull
    public static List<String> cachedPaths = new ArrayList();
    public static float cacheRatio = -1.0f;
    @NotNull
    public static CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList();
    /**
     * Current config. It is volatile so the write in dispatchConfigUpdate is visible to the thread
     * running PreloadPathUpdater. It is null until assigned, and the readers in this document
     * throw UninitializedPropertyAccessException when they find it null.
     */
    public static volatile PreloadControlConfig preloadConfig;

    /**
     * Throws if the argument is null. When getEnableRealTimeUpdateConfig() is false the config is
     * ignored entirely: nothing is stored and no rebuild is submitted, though the log line still
     * records the flag.
     */
    public final void dispatchConfigUpdate(@NotNull PreloadControlConfig preloadControlConfig) {
        Intrinsics.checkNotNullParameter(preloadControlConfig, "preloadConfig");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[dispatchConfigUpdate][setConfig] \u662f\u5426\u9700\u8981\u66f4\u65b0\uff1a");
        stringBuilder.append(preloadControlConfig.getEnableRealTimeUpdateConfig());
        KLogger.info("KwaiDDCPreloadManager", stringBuilder.toString());
        if (preloadControlConfig.getEnableRealTimeUpdateConfig()) {
            PreloadControlConfig sPreloadControlConfig;
            PreloadDebugSwitch preloadDebugSwitch = PreloadDebugSwitch.INSTANCE;
            // With the debug switch on, a config must already be stored. Otherwise the throw here
            // stops the call before the new config is stored or any rebuild is submitted.
            if (preloadDebugSwitch.isEnabled()) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("[dispatchConfigUpdate][setConfig] \u66f4\u65b0\u524d\uff1a");
                Gson gson = DdcPreloadManager.gson;
                sPreloadControlConfig = preloadConfig;
                if (sPreloadControlConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                    sPreloadControlConfig = null;
                }
                stringBuilder2.append(gson.toJson(sPreloadControlConfig));
                KLogger.info("KwaiDDCPreloadManager", stringBuilder2.toString());
            }
            // The swap comes before the submit so that the updater reads this config, or a later
            // one, and never the previous one.
            preloadConfig = preloadControlConfig;
            if (preloadDebugSwitch.isEnabled()) {
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("[dispatchConfigUpdate][setConfig] \u66f4\u65b0\u540e: ");
                Gson gson2 = gson;
                PreloadControlConfig sPreloadControlConfig2 = preloadConfig;
                if (sPreloadControlConfig2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sPreloadControlConfig");
                    sPreloadControlConfig = null;
                } else {
                    sPreloadControlConfig = sPreloadControlConfig2;
                }
                stringBuilder3.append(gson2.toJson(sPreloadControlConfig));
                KLogger.info("KwaiDDCPreloadManager", stringBuilder3.toString());
            }
            // Path rebuilding runs off the calling thread, so controlCachePaths may still hold the
            // old paths when this method returns.
            AsyncExecutors.submit(PreloadPathUpdater.INSTANCE);
        }
    }
}
