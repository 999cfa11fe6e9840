/*
 * Owns the native trace manager, loading the "ktrace" library and constructing the manager on a
 * background thread so build() returns at once. Until that thread stores a nonzero handle, every
 * trace-creation method returns the shared dummySegment and setTraceConfig only records the
 * config. release() and the background thread lock the same instance and share the released flag,
 * so a handle constructed after release is destroyed rather than stored.
 */
package com.kwai.infra;

import android.content.Context;
import android.text.TextUtils;

import com.getkeepsafe.relinker.ReLinker;

public class TraceManager {
  private TraceManager(Builder builder) {
    this.traceConfig = builder.traceConfig;
    // With tracing disabled no native manager is ever created, so every createTrace call returns
    // dummySegment.
    if (!builder.enableTrace) return;
    // Load the native library and create the native manager off the calling thread.
    new Thread(
            () -> {
              TraceManager.relinkerLoadLibrary(builder.context);
              // A failed load leaves loaded false and nativeContext zero.
              if (!loaded) return;
              long handle =
                  (Long)
                      JniCaller.objectCall(
                          () ->
                              construct(
                                  builder.traceHost,
                                  builder.traceConfig,
                                  builder.serviceName,
                                  builder.deviceId));
              // Checking released under the lock that release() takes keeps a handle built after
              // release from being kept alive.
              synchronized (this) {
                if (released) {
                  JniCaller.voidCall(() -> destruct(handle));
                  return;
                }
                nativeContext = handle;
              }
              // traceConfig is read after the handle is published, so a config set during
              // construction is applied here, by setTraceConfig itself, or by both.
              if (!TextUtils.isEmpty(traceConfig))
                JniCaller.voidCall(() -> setTraceConfig(nativeContext, traceConfig));
            })
        .start();
  }

  public static void relinkerLoadLibrary(Context context) {
    // Double-checked locking on the volatile flag: the first check skips the lock after a
    // successful load, the second stops a concurrent caller from loading twice.
    if (loaded) return;
    synchronized (TraceManager.class) {
      if (loaded) return;
      try {
        ReLinker.loadLibrary(context, "ktrace");
        // Set only after loadLibrary returns, so a failed load leaves it false and a later call
        // retries.
        loaded = true;
      } catch (Exception | Error e) {
        // Library unavailable: tracing stays disabled.
      }
    }
  }

  public void setTraceConfig(String config) {
    // Stored before the handle check so the background constructor can still pick it up if the
    // native manager is not ready yet.
    traceConfig = config;
    if (nativeContext == 0) {
      return;
    }
    JniCaller.voidCall(() -> setTraceConfig(nativeContext, config));
  }

  public Segment createTrace(String baggage) {
    if (nativeContext == 0) {
      return dummySegment;
    }
    return createTrace(baggage, "");
  }

  public Segment createTrace(String baggage, String action) {
    if (nativeContext == 0) {
      return dummySegment;
    }
    long nativeSegment =
        (Long) JniCaller.objectCall(() -> nativeCreateTrace(nativeContext, baggage, action));
    return new Segment(nativeSegment);
  }

  public Segment createTraceWithContext(String traceContext, String baggage) {
    if (nativeContext == 0) {
      return dummySegment;
    }
    return createTraceWithContext(traceContext, baggage, "");
  }

  public Segment createTraceWithContext(String traceContext, String baggage, String action) {
    if (nativeContext == 0) {
      return dummySegment;
    }
    long nativeSegment =
        (Long)
            JniCaller.objectCall(
                () ->
                    nativeCreateTraceWithUpstreamContext(
                        nativeContext, traceContext, baggage, action));
    return new Segment(nativeSegment);
  }

  @Override
  public void finalize() {
    release();
  }

  public final void release() {
    // released is set even when no handle exists yet, so a construction finishing later destroys
    // its own handle.
    synchronized (this) {
      released = true;
      if (nativeContext != 0) {
        JniCaller.voidCall(() -> destruct(nativeContext));
        nativeContext = 0;
      }
    }
  }

  public static final class Builder {
    public final Context context;
    public final ITraceHost traceHost;
    public final String traceConfig;
    /**
     * Defaults used unless the matching setter is called before build().
     */
    public String serviceName = "KLINK_CLIENT";
    public String deviceId = "";
    public boolean enableTrace = true;

    public Builder(Context context, ITraceHost traceHost, String traceConfig) {
      this.context = context;
      this.traceHost = traceHost;
      this.traceConfig = traceConfig;
    }

    public Builder setServiceName(String serviceName) {
      this.serviceName = serviceName;
      return this;
    }

    public Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder setEnableTrace(boolean enableTrace) {
      this.enableTrace = enableTrace;
      return this;
    }

    public TraceManager build() {
      return new TraceManager(this);
    }
  }

  /**
   * One shared instance with handle zero, returned whenever no native manager exists.
   */
  public static final Segment dummySegment = new DummySegment(0);
  /**
   * Volatile so the handle stored by the background thread is visible to callers that read it
   * without locking.
   */
  public volatile long nativeContext;
  public volatile String traceConfig;
  /**
   * Read and written only inside synchronized(this), which gives its visibility between threads.
   */
  private boolean released;

  public static volatile boolean loaded;

  public static native long construct(
      ITraceHost host, String traceConfig, String serviceName, String deviceId);

  public static native void destruct(long nativeContext);

  public static native long nativeCreateTrace(
      long nativeContext, String traceContext, String action);

  public static native long nativeCreateTraceWithUpstreamContext(
      long nativeContext, String upstreamContext, String baggage, String action);

  public static native void setTraceConfig(long nativeContext, String config);
}
