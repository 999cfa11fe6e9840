/*
 * Builds instance statistics from a list of React instances and reports them through KrnAnalytics.
 * reportStatistics first sends a one-time abnormal-count event once the total reaches a
 * configurable threshold, then sends the regular statistics event only when the new snapshot
 * differs from the last one sent. State lives in two static fields, while the method synchronizes
 * on the singleton.
 */
package krn.instance;

import com.facebook.react.bridge.queue.ReactThreadMonitor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import hs.KrnReactInstance;

import analytics.KrnAnalytics;

import sq.KrnEngineManager;
import sq.KrnManager;

import kotlin.jvm.internal.Intrinsics;

import zr.KrnConfig;

/**
 * 多实例监听
 */
public final class KrnReactInstanceMonitor {
    /**
     * This class only ever sets it to true, so the abnormal event is sent at most once while it
     * stays set.
     */
    public static boolean abnormalReported;
    /**
     * Last snapshot sent as a regular statistics event; starts null, so the first call always
     * reports.
     */
    public static KrnReactInstanceLogParams lastStatistics;

    public final synchronized void reportStatistics(@NotNull List<KrnReactInstance> instances, @NotNull String reason) {
        KrnReactInstanceLogParams statistics;
        Intrinsics.checkNotNullParameter(instances, "instances");
        Intrinsics.checkNotNullParameter(reason, "reason");
        statistics = buildStatistics(instances, reason);
        if (!abnormalReported) {
            int threshold = 0;
            synchronized (this) {
                KrnConfig config = KrnEngineManager.INSTANCE.getEngine().getConfig();
                if (config != null) {
                    // Defaults to 50 when the key is absent or no config is available; e.g. 50
                    // instances with threshold 50 triggers the event, 49 does not.
                    threshold = config.getInt("krn_multi_instance_abnormal_threshold", 50);
                } else {
                    threshold = 50;
                }
            }
            if (statistics.totalCount >= threshold) {
                KrnAnalytics.INSTANCE.report("KRN_MULTI_INSTANCE_ABNORMAL_COUNT", statistics);
                abnormalReported = true;
            }
        }
        // Since equals ignores reason, a call that changes only the reason sends nothing.
        if (!Intrinsics.areEqual(statistics, lastStatistics)) {
            lastStatistics = statistics;
            KrnAnalytics.INSTANCE.report("krn_multi_instance_statistics", statistics);
        }
    }

    public final KrnReactInstanceLogParams buildStatistics(List<KrnReactInstance> list, String reason) {
        // Mask 4095 starts every counter at zero with a fresh dirtyDetail list that the DIRTY case
        // appends to.
        KrnReactInstanceLogParams statistics = new KrnReactInstanceLogParams(0, 0, 0, 0, 0, 0, null, false, 0, 0, 0, 0, 4095, null);
        statistics.totalCount = list.size();
        Intrinsics.checkNotNullParameter(reason, "<set-?>");
        statistics.reason = reason;
        KrnManager krnManager = KrnManager.get();
        Intrinsics.checkNotNullExpressionValue(krnManager, "KrnManager.get()");
        statistics.isDevelopMode = krnManager.isDevelopMode();
        for (KrnReactInstance krnReactInstance : list) {
            switch (krnReactInstance.getState()) {
                case IDLE:
                    statistics.idleCount++;
                    break;
                case LOADING:
                    statistics.loadingCount++;
                    break;
                case READY:
                    statistics.readyCount++;
                    break;
                case BUSINESS_LOADING:
                    statistics.businessLoadingCount++;
                    break;
                case DIRTY:
                    statistics.dirtyCount++;
                    statistics.getDirtyDetail().add(krnReactInstance.getInstanceId());
                    break;
                // Other states count only toward totalCount.
                default:
            }
            // Preload and active-RIM counts are independent of state, so one instance can add to
            // several counters.
            if (krnReactInstance.isPreloaded())  {
                statistics.preloadCount++;
            }
            if (krnReactInstance.getRim().isActive())  {
                statistics.activeRIMCount++;
            }
        }
        // Thread counts come from ReactThreadMonitor by name rather than from the instance list.
        statistics.jsThreadCount = ReactThreadMonitor.get("js");
        statistics.nativeModuleThreadCount = ReactThreadMonitor.get("native_modules");
        return statistics;
    }

    public static final KrnReactInstanceMonitor INSTANCE = new KrnReactInstanceMonitor();
}
