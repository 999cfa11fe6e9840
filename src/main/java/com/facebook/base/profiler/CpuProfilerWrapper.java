/*
 * Loads the reactnativejni library on demand and exposes a native per-thread CPU-time query.
 * getCpuTimeUs reaches native code only after init has succeeded, and returns -1 before that.
 */
package com.facebook.base.profiler;

import com.facebook.jni.HybridData;
import com.facebook.react.ReactPerformanceLogger;
import com.facebook.react.ReactPerformanceLogger.ReactPLTag;
import com.facebook.soloader.SoLoader;

import com.facebook.proguard.annotations.DoNotStrip;

import logging.Logger;

/**
 * Wrapper for cpu profiler lib
 */

@DoNotStrip
public class CpuProfilerWrapper {

  private final HybridData hybridData;

  private CpuProfilerWrapper(HybridData hybridData) {
    this.hybridData = hybridData;
  }

  private static native long jniGetCpuTimeUs(long thread_id);

  public static long getCpuTimeUs(long thread_id) {
    if (initialized) {
      return jniGetCpuTimeUs(thread_id);
    } else {
      // -1 is the sentinel for "library not loaded".
      return -1;
    }
  }

  private static volatile boolean initialized = false;

  /**
   * Synchronized together with the volatile flag so the library load is attempted by one thread at
   * a time. A failed load can be retried. Only UnsatisfiedLinkError is caught here; other
   * exceptions propagate to the caller.
   */
  public static synchronized void init() {
    if (initialized) {
      return;
    }
    try {
      ReactPLTag tag = ReactPLTag.LOAD_SO_CPU_PROFILE_REACTNATIVEJNI;
      ReactPerformanceLogger.getInstance().markStart(tag.getValue());
      SoLoader.loadLibrary("reactnativejni");
      ReactPerformanceLogger.getInstance().markEnd(tag.getValue());
      initialized = true;
    } catch (UnsatisfiedLinkError e) {
      Logger.error("CpuProfilerWrapper", "staticInit failed " + e.getMessage());
    }
  }
}
