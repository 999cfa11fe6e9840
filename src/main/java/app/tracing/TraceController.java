/*
 * Drives the native tracing library through static state kept in TracingManager. initTracing must
 * run first: it loads the native library, records an output path and initializes the native side.
 * Start, stop and the timing call check TracingManager.f() before reaching native code. Start and
 * stop also change d and the tracing type together. Section calls mark each event both in
 * TracingManager and in android.os.Trace.
 */
package app.tracing;

import android.content.Context;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Trace;

import config.FeatureFlags;
import app.core3.OnlineProfileConfig;

import com.facebook.base.tracing.TracingManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.soloader.SoLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import logging.Log2;

import strictmode.ThreadPolicyRestorer;

public class TraceController {

  public static boolean isTracing() {
    return TracingManager.d;
  }

  public static TracingManager.TracingType getTracingType() {
    return TracingManager.e;
  }

  public static String getOutputPath() {
    return TracingManager.f;
  }


  /**
   * Stops only when tracing is on and f() returns true. State is cleared and h is set before
   * jniFinish, so isTracing already reads false while the native finish runs.
   */
  public static void stopTracing() {
    if (isTracing() && TracingManager.f() && (TracingManager.d)) {
      TracingManager.d = false;
      TracingManager.e = TracingManager.TracingType.NONE;
      TracingManager.h = true;
      Log2.log("TracingManager", "start finishTracing");
      TracingManager.jniFinish();
      Log2.log("TracingManager", "finish finishTracing");
    }
  }


  public static double getMtrTimeSeconds() {
    return TracingManager.f() ? TracingManager.jniMtrTimeS() : 0;
  }

  /**
   * A second start while tracing is on is ignored, and d and the type are set only after jniStart
   * returns.
   */
  public static void startTracing(TracingManager.TracingType type) {
    if (TracingManager.f() && !(TracingManager.d)) {
      Log2.log("TracingManager", "start startTracing");
      TracingManager.jniStart();
      Log2.log("TracingManager", "finish startTracing");
      TracingManager.d = true;
      TracingManager.e = type;
    }
  }


  /**
   * b is checked both before and inside a lock on TracingManager.class, so racing callers load the
   * library once. On UnsatisfiedLinkError the stack trace is printed, b stays false and the path
   * and native setup below are skipped.
   */
  public static void initTracing(Context context) {

    if (!TracingManager.b) {
      SoLoader.init(context, false);

      synchronized (TracingManager.class) {
        if (!TracingManager.b) {
          try {
            SoLoader.loadLibrary("basejni");
            TracingManager.b = true;
          } catch (UnsatisfiedLinkError ex) {
            ex.printStackTrace();
          }
        }
      }

    }
    if (TracingManager.b) {
      String tracingPath;
      // Relaxes StrictMode disk-write checks for the storage calls below.
      StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();

      // the previous thread policy is restored when the restorer is closed
      try (ThreadPolicyRestorer policyRestorer = new ThreadPolicyRestorer(oldPolicy)) {
        // Without mounted external storage the path is null, and jniInit receives null.
        if ("mounted".equals(Environment.getExternalStorageState())) {
          TimeZone timeZone = TimeZone.getTimeZone("UTC");
          (new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.US)).setTimeZone(timeZone);
          File externalCacheDir = context.getExternalCacheDir();
          tracingPath = (new File(externalCacheDir, "chrome-profile-results")).getPath();
        } else {
          tracingPath = null;
        }
      }

      TracingManager.f = tracingPath;
      Log2.log("TracingManager", "start init");
      TracingManager.jniInit(TracingManager.f);
      Log2.log("TracingManager", "finish init");
      TracingManager.c = true;
    }
  }

  /**
   * Each call must be matched by endTrace on the same thread, because android.os.Trace sections
   * nest per thread and endSection closes the innermost one.
   */
  public static void beginTrace(long eventId, String eventName) {
    TracingManager.a(eventName);
    Trace.beginSection(eventName);
  }

  public static void endTrace(long eventId, String eventName) {
    TracingManager.c(eventName);
    Trace.endSection();
  }


  /**
   * Sets the bridge global __RCTProfileIsProfiling to the string "true" or "false"; a null
   * instance makes this a no-op.
   */
  public static void setProfiling(CatalystInstance catalystInstance, boolean enabled) {
    boolean libraryLoaded = TracingManager.b;
    String data = enabled ? "true" : "false";
    if (catalystInstance != null) {
      catalystInstance.setGlobalVariable("__RCTProfileIsProfiling", data);
    }
  }

  /**
   * Delegates to the OnlineProfileConfig from FeatureFlags and returns false when that value is
   * null.
   */
  public static boolean isOnlineProfileEnabled(String bizType, String reportUrl, String eventName) {
    boolean libraryLoaded = TracingManager.b;
    OnlineProfileConfig onlineProfileConfig = FeatureFlags.onlineProfileConfig.get();
    if (onlineProfileConfig != null) {
      return onlineProfileConfig.isOnlineProfileEnabled(bizType, reportUrl, eventName);
    }
    return false;
  }

  public static void beginTraceWithValue(long eventId, String eventName, double value, long timestamp) {
    TracingManager.b(eventName, value, timestamp);
    Trace.beginSection(eventName);
  }

  public static void endTraceWithValue(long eventId, String eventName, double value, long timestamp) {
    TracingManager.d(eventName, value, timestamp);
    Trace.endSection();
  }
}
