/*
 * Writes performance log lines through native code to one file per day on external storage. init
 * must succeed first: it loads the native library, works out today's file path, deletes stale
 * files in that directory and hands the path to native code. Until then log silently drops
 * everything. The logDebug, logInfo and logError helpers also echo each message to Logger.
 */
package com.facebook.base.log;

import stringutil.StringUtils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import logconfig.LogConfig;

import com.facebook.jni.HybridData;
import com.facebook.react.ReactPerformanceLogger;
import com.facebook.react.ReactPerformanceLogger.ReactPLTag;
import com.facebook.soloader.SoLoader;

import tracking.ResourceTracker;

import com.facebook.proguard.annotations.DoNotStrip;

import logformat.LogFormatter;

import logging.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

/**
 * Wrapper for C++ class PerformanceLogger
 */

@DoNotStrip
public class PerformanceLogger {

  private final HybridData hybridData;

  private PerformanceLogger(HybridData hybridData) {
    this.hybridData = hybridData;
  }

  /** Log message level. */
  public enum PerformanceLogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
  }

  /**
   * Logs a customized message for performance analysis.
   *
   * <p>The log messages will be flush into file.
   *
   * @param level message log level.
   * @param tag message tag.
   * @param msg message content.
   * @param throwable exception information.
   */
  public static void log(
      PerformanceLogLevel level, String tag, String msg, Throwable throwable) {
    // Calls made before init succeeds are dropped, not queued.
    if (!initialized) {
      return;
    }
    if (throwable != null) {
      // When a throwable is given, its stack trace is appended after the message.
      msg = StringUtils.indent(msg, '\n').append(Log.getStackTraceString(throwable)).toString();
    }
    String format = LogFormatter.format("[", tag, "] ").append(msg).toString();
    // Sends the ordinal, so the order of the enum constants fixes the numbers native code
    // receives: ERROR=0, WARN=1, INFO=2, DEBUG=3.
    jniPerformanceLog(level.ordinal(), format);
  }

  /**
   * Log message in the level of DEBUG.
   * @param message message.
   */
  public static void logDebug(String message) {
    // The console copy depends on LogConfig.level, but the file copy is always attempted.
    if (LogConfig.level != 0) {
      Logger.debug("ReactNative", message);
    }
    PerformanceLogger.log(PerformanceLogLevel.DEBUG, "ReactNative", message, null);
  }

  /**
   * Log message in the level of INFO.
   * @param tag message category.
   * @param message message.
   */
  public static void logInfo(String tag, String message) {
    Logger.info(tag, message);
    PerformanceLogger.log(PerformanceLogLevel.INFO, tag, message, null);
  }

  /**
   * Log message in the level of ERROR.
   * @param tag message category.
   * @param message message.
   */
  public static void logError(String tag, String message) {
    Logger.error(tag, message);
    PerformanceLogger.log(PerformanceLogLevel.ERROR, tag, message, null);
  }

  private static native void jniPerformanceLog(int level, String message);

  private static native void jniSetPerformanceLoggerFilePath(String dir);

  /**
   * Volatile so log can read it without taking the init lock. It is written only inside
   * synchronized init, after every setup step has finished.
   */
  private static volatile boolean initialized = false;

  public static synchronized void init(Context context) {
    // Only a successful earlier call makes this a no-op, so a failed init can be retried.
    if (initialized) {
      return;
    }

    try {
      ReactPLTag tag = ReactPLTag.LOAD_SO_PERF_LOGGER_REACTNATIVEJNI;
      ReactPerformanceLogger.getInstance().markStart(tag.getValue());
      SoLoader.a(context);
      SoLoader.loadLibrary("reactnativejni");
      ReactPerformanceLogger.getInstance().markEnd(tag.getValue());

      // Null when external storage is not mounted. In that case cleanup is skipped and null is
      // passed on as the path.
      final String logPath = getLogFilePath(context);
      clearOutDateFiles(System.currentTimeMillis(),
          logPath == null ? null : new File(logPath).getParent());

      jniSetPerformanceLoggerFilePath(logPath);
      initialized = true;
    } catch (UnsatisfiedLinkError e) {
      Logger.error("PerformanceLogger", "staticInit failed " + e.getMessage());
    } catch (Exception e) {
      Logger.error("PerformanceLogger", "staticInit failed " + e.getMessage());
    }
  }

  /**
   * Deletes regular files in the directory whose modification time is more than 7 whole days away
   * from currentTimeMillis. Subdirectories are skipped.
   */
  public static void clearOutDateFiles(long currentTimeMillis, String fileDirPath) {
    if (fileDirPath == null) {
      return;
    }
    try {
      File fileDir = new File(fileDirPath);
      if (fileDir.exists() && fileDir.isDirectory()) {
        File[] subFiles = fileDir.listFiles();
        // listFiles returns null when the directory cannot be read, so this check is needed before
        // the loop.
        if (subFiles != null && subFiles.length != 0) {
          File[] files = subFiles;
          int fileCount = subFiles.length;
          for (int i = 0; i < fileCount; ++i) {
            File subFile = files[i];
            if (subFile.isFile()) {
              // Math.abs means files dated in the future are also removed if they are far enough
              // off.
              long timeDiff = Math.abs(subFile.lastModified() -
                      currentTimeMillis);
              // toDays truncates. A gap of 8 days 1 hour gives 8 and the file is deleted, while 7
              // days 23 hours gives 7 and the file is kept.
              if (TimeUnit.MILLISECONDS.toDays(timeDiff) > 7L) {
                Logger.info("PerformanceLogger",
                    "clearOutDateFiles " + subFile.getName());
                subFile.delete();
              }
            }
          }
        }
      }
    } catch (Exception e) {
      Logger.warn("PerformanceLogger",
          "clearOutDateFiles failed " + e.getMessage());
    }
  }

  public static String getLogFilePath(Context context) {
    String logFilePath;
    // The tracker is closed on every exit, including the early null return.
    try (ResourceTracker tracker = ResourceTracker.create()) {
      if (!"mounted".equals(Environment.getExternalStorageState())) {
        return null;
      }
      // If getExternalCacheDir returns null, this throws a NullPointerException. Inside init that
      // is caught by the Exception handler and leaves the class uninitialized.
      logFilePath = context.getExternalCacheDir().getAbsolutePath()
          + "/KDSPerformanceLog";
      File fileDir = new File(logFilePath);
      if (!fileDir.exists()) {
        fileDir.mkdirs();
      }

      // The date in the name means a new file starts each calendar day, for example
      // <externalCache>/KDSPerformanceLog/yyyyMMdd.log.
      String fileName = (new SimpleDateFormat("yyyyMMdd"))
          .format(System.currentTimeMillis()) + ".log";
      File logFile = new File(fileDir, fileName);
      logFilePath = logFile.getAbsolutePath();
    }
    return logFilePath;
  }
}
