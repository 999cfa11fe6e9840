/*
 * Bridges native log output into the Java Logger. The static initializer loads the reactnativejni
 * library once, timing the load in ReactPerformanceLogger under its own tag. updateLogEnabled
 * pushes the current config flag down to native code, and log or logArray turn numeric flags into
 * Logger levels.
 */
package com.facebook.base.log;

import logconfig.LogConfig;

import com.facebook.react.ReactPerformanceLogger;
import com.facebook.react.ReactPerformanceLogger.ReactPLTag;
import com.facebook.soloader.SoLoader;

import keep.Keep;

import flags.ConfigFlags;

import logging.Logger;

/**
 * Wrapper for cpp log
 */
@Keep
public class CppLogger {

  static {
    ReactPLTag tag = ReactPLTag.LOAD_SO_CPPLOGGER_REACTNATIVEJNI;
    ReactPerformanceLogger.getInstance().markStart(tag.getValue());
    SoLoader.loadLibrary("reactnativejni");
    ReactPerformanceLogger.getInstance().markEnd(tag.getValue());
  }

  public static void updateLogEnabled() {
    Logger.info("ReactNative", "Enable cpp log : " + ConfigFlags.cppLogEnabled.get());
    jniSetLoggerEnable(ConfigFlags.cppLogEnabled.get());
  }

  private static native void jniSetLoggerEnable(boolean enable);

  /**
   * Print log
   * @param flag: 0: error, 1: warning, 2: info, 3: debug msg
   * @param msg: log msg
   */
  @Keep
  public static void log(int flag, String msg) {
    // Flags outside 0..3 fall through every case and are dropped without any output.
    switch (flag) {
      case 0:
        Logger.error("ReactNative", msg);
        break;
      case 1:
        Logger.warn("ReactNative", msg);
        break;
      case 2:
        Logger.info("ReactNative", msg);
        break;
      case 3:
        // Debug messages are dropped whenever LogConfig.level is 0, while flags 0 to 2 always
        // reach the Logger.
        if (LogConfig.level != 0) {
          Logger.debug("ReactNative", msg);
        }
        break;
    }
  }

  @Keep
  public static void logArray(String[] msgArr, int [] flagArr) {
    // Messages and flags are paired by index, so flagArr must be at least as long as msgArr or an
    // ArrayIndexOutOfBoundsException is thrown.
    for (int i = 0; i < msgArr.length; ++i) {
      log(flagArr[i], msgArr[i]);
    }
  }
}
