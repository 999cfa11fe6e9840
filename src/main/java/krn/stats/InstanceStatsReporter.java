/*
 * Builds a snapshot of counts over a list of React instances and sends it to an event logger.
 * report gets the snapshot from collectStats, then logs an abnormal-count event the first time the
 * total reaches a limit read from the preference store. It then logs a statistics event only when
 * the snapshot differs from the one logged last time. Both static fields are read and written
 * while holding the reporter object's monitor, so concurrent reports are serialized.
 */
package krn.stats;

import com.facebook.react.bridge.queue.ReactThreadMonitor;
import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.instance.KrnReactInstanceState;

import preference.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import appconfig.AppConfigHolder;

import logging.TypeNode;

public final class InstanceStatsReporter {
  @NotNull
  public static final InstanceStatsReporter instance = new InstanceStatsReporter();

  // The abnormal count is reported at most once per process
  private static boolean abnormalReported;

  /**
   * Previous snapshot that was sent; null until the first report, and Intrinsics.areEqual treats
   * null as unequal to any snapshot, so the first call always logs.
   */
  @Nullable
  private static ReactInstanceLogParams lastStats;

  public final void report(@NotNull List<KrnReactInstance> instances, @NotNull String reason) {
    synchronized (this) {
      Intrinsics.checkParameterIsNotNull(instances, "instances");
      Intrinsics.checkParameterIsNotNull(reason, "reason");
      ReactInstanceLogParams params = collectStats(instances, reason);
      if (!abnormalReported) {
        // Despite its name, this holds the instance total; thresholdInner holds the limit it is
        // compared with.
        int threshold = params.totalCount;
        int thresholdInner;
        synchronized (this) {
          PreferenceStore preferenceStore = AppConfigHolder.shared.getConfig().getPreferenceStore();
          thresholdInner = 50;
          if (preferenceStore != null) {
            // The default of 50 applies both when no store exists and when the key is absent.
            thresholdInner = preferenceStore.getInt("krn_multi_instance_abnormal_threshold", 50);
          }
        }

        // With the default limit, 50 instances logs the event and sets the flag, so it never fires
        // again; 49 logs nothing, and the check repeats on later calls.
        if (threshold >= thresholdInner) {
          TypeNode.instance.logEvent("KRN_MULTI_INSTANCE_ABNORMAL_COUNT", params);
          abnormalReported = true;
        }
      }

      // equals ignores reason and session id, so a second call with the same counts but a new
      // reason logs nothing.
      if (!Intrinsics.areEqual(params, lastStats)) {
        lastStats = params;
        TypeNode.instance.logEvent("krn_multi_instance_statistics", params);
      }
    }
  }

  /**
   * An instance adds to at most one state count, but preload and active-manager counts are checked
   * separately, so one instance can raise several counts. States outside the switch only add to
   * the total.
   */
  public final ReactInstanceLogParams collectStats(List<KrnReactInstance> instances, String reason) {
    // Mask 4095 sets all twelve low bits, so every field takes its default and dirtyDetail becomes
    // a fresh empty list.
    ReactInstanceLogParams params = new ReactInstanceLogParams(0, 0, 0, 0, 0, 0, null, false, 0, 0, 0, 0, 4095, null);
    params.totalCount = instances.size();
    Intrinsics.checkParameterIsNotNull(reason, "<set-?>");
    params.reason = reason;
    params.isDevelopMode = KrnManager.getInstance().isLocalDebug();
    for (KrnReactInstance instance : instances) {
      KrnReactInstanceState state = instance.getState();
      switch(state) {
      case DIRTY:
        params.dirtyCount++;
        // Only dirty instances contribute a description, so dirtyDetail's size always matches
        // dirtyCount.
        params.getDirtyDetail().add(instance.getDescription());
        break;
      case IDLE:
        params.idleCount++;
        break;
      case LOADING:
        params.loadingCount++;
        break;
      case READY:
        params.readyCount++;
        break;
      case BUSINESS_LOADING:
        params.businessLoadingCount++;
        break;
      default:
        break;
      }

      if (instance.isPreloaded()) {
        params.preloadCount++;
      }

      if (instance.getReactInstanceManager().isActive()) {
        params.activeRIMCount++;
      }
    }

    params.jsThreadCount = ReactThreadMonitor.get("js");
    params.nativeModuleThreadCount = ReactThreadMonitor.get("native_modules");
    return params;
  }
}
