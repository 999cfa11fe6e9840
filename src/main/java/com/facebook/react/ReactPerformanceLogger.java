/*
 * Lazily created singleton recording start and end wall-clock times per integer tag, in a 30-row
 * array guarded by a lock. When the performance-logging flag is off, every method does nothing and
 * the consume methods return 0. markStart must precede markEnd, and each consume call reads a
 * value then resets it to -1.
 */
package com.facebook.react;

import java.util.concurrent.locks.ReentrantLock;

import logging.Logger;

import flags.ConfigFlags;

/**
 * Records start and end timestamps for each tag.
 */
public final class ReactPerformanceLogger {
  public enum ReactPLTag {
    /**
     * The values index rows of the timestamp array, so each must be below 30.
     */
    LOAD_SO_REACTNATIVEJNI(1),
    LOAD_SO_KWAI_V8_EXECUTOR(5),
    LOAD_SO_KWAI_V8_LITE_EXECUTOR(7),
    LOAD_SO_PERF_LOGGER_REACTNATIVEJNI(8),
    LOAD_SO_CITYHASH_REACTNATIVEJNI(10),
    LOAD_SO_CPPLOGGER_REACTNATIVEJNI(11),
    LOAD_SO_TRACEMANAGER_REACTNATIVEJNI(12),
    LOAD_SO_REACT_NATIVE_BLOB_REACTNATIVEJNI(13),
    LOAD_SO_CPU_PROFILE_REACTNATIVEJNI(14);

    private final int value;

    ReactPLTag(int value) {
      this.value = value;
    }

    public int getValue(){
      return this.value;
    }
  }

  private static volatile ReactPerformanceLogger instance = null;

  /**
   * Double-checked locking, which relies on instance being volatile.
   */
  public static ReactPerformanceLogger getInstance() {
    if (instance == null) {
      synchronized (ReactPerformanceLogger.class) {
        if (instance == null) {
          instance = new ReactPerformanceLogger();
        }
      }
    }
    return instance;
  }

  private final long[][] timestamps = new long[30][2];
  private final ReentrantLock lock = new ReentrantLock();

  public final long consumeStartTime(int tag) {
    if (!ConfigFlags.performanceLoggingEnabled.get()) {
      return 0;
    }
    lock.lock();
    try {
      long startTime = timestamps[tag][0];
      // -1 marks a start already consumed. This differs from 0, which markEnd reads as "never
      // started".
      timestamps[tag][0] = -1;
      return startTime;
    } finally {
      lock.unlock();
    }
  }

  public final long consumeEndTime(int tag) {
    if (!ConfigFlags.performanceLoggingEnabled.get()) {
      return 0;
    }
    lock.lock();
    try {
      long endTime = timestamps[tag][1];
      timestamps[tag][1] = -1;
      return endTime;
    } finally {
      lock.unlock();
    }
  }

  public final void markStart(int tag) {
    if (!ConfigFlags.performanceLoggingEnabled.get()) {
      return;
    }
    lock.lock();
    try {
      timestamps[tag][0] = System.currentTimeMillis();
      // An end of 0 marks "started but not ended", which is the only state markEnd accepts.
      timestamps[tag][1] = 0;
    } finally {
      lock.unlock();
    }
  }

  public final void markEnd(int tag) {
    if (!ConfigFlags.performanceLoggingEnabled.get()) {
      return;
    }
    lock.lock();
    try {
      // Example: markStart(8) at 1000 gives [1000, 0], and markEnd at 1200 gives [1000, 1200]. A
      // second markEnd, or one after consumeEndTime set -1, only logs a warning.
      if (timestamps[tag][0] != 0 && timestamps[tag][1] == 0) {
        timestamps[tag][1] = System.currentTimeMillis();
      } else {
        Logger.warn("ReactNative", "Unbalanced calls start/end for tag " + tag);
      }
    } finally {
      lock.unlock();
    }
  }
}
