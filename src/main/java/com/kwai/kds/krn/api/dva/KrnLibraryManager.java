/*
 * Loads the React Native native libraries once per process and records how long each load took.
 * syncLibraries2 is the entry point: it checks the V8 type through loadV8, then loads fbjni, then
 * loads each library in soMap. It stores the outcome in loadState so later calls return at once.
 * Each loader calls recordLoadTime before and after its work, which writes start and end times
 * into the shared timings object under a lock. Names from soMap that load successfully are
 * appended to loadedLibraries.
 */
package com.kwai.kds.krn.api.dva;

import app.context.AppContextHolder;

import com.velbeno.utility.KLogger;

import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;

import logging.KrnLogger;

import loadtiming.SoLoadTimings;

import kotlin.collections.MapsKt;

import app.camera2.NativeLibraryLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import services.ServiceRegistry;

import textutil.Texts;

import v8config.V8TypeProvider;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class KrnLibraryManager {
  @NotNull
  public static final KrnLibraryManager INSTANCE = new KrnLibraryManager();
  /**
   * Starts as UNKNOWN and is set to SUCCESS or FAILED by syncLibraries2; no shown code resets it,
   * so a failed load is never retried.
   */
  @NotNull
  private static volatile LoadState loadState = LoadState.UNKNOWN;
  private static volatile boolean warmedUp;
  private static volatile boolean ready;
  @Nullable
  private static volatile Boolean cachedResult;
  /**
   * Written only inside recordLoadTime while lock is held.
   */
  @NotNull
  private static SoLoadTimings timings = new SoLoadTimings();
  @NotNull
  private static final ReentrantLock lock = new ReentrantLock();
  private static final Map<String, SoType> soMap;
  /**
   * Names from soMap that loaded, in load order; a library that fails to load is never added.
   */
  @NotNull
  private static final List<String> loadedLibraries;

  /**
   * Returns true only when loadLibrary2 returns normally; an Exception from it is logged and turns
   * into false, and any other Throwable is caught by the outer handler.
   */
  public static boolean loadFbjni() {
    try {
      long currentTimeMillis = System.currentTimeMillis();
      AppContextHolder.get();

      recordLoadTime(null, "fbjni", true);
      boolean isV1Loaded = false;
      try {
        NativeLibraryLoader.loadLibrary2("fbjni");
        isV1Loaded = true;
      } catch (Exception e) {
        KLogger.e("SoLoaderHook " + "fbjni" + " load failed", e.getMessage());
      }
      recordLoadTime(null, "fbjni", false);
      if (isV1Loaded) {
        KrnLogger.INSTANCE.log(4, "ReactNative",
            "Successful to KwaiNativeLoaderDelegate.loadLibrary: fbjni" + ", duration=" +
                (System.currentTimeMillis() - currentTimeMillis));
        return true;
      } else {
        KrnLogger.INSTANCE.e("ReactNative", "Failed to load " + "fbjni");
        return false;
      }
    } catch (Throwable e) {
      KrnLogger.INSTANCE.e("ReactNative", Texts.concat("Failed to load fbjni, ", e));
      return false;
    }
  }

  static {
    // Kotlin mapOf with several pairs keeps insertion order, so reactnativejni is loaded before
    // kwai-v8-executor.
    Map<String, SoType> synchronizedMap = Collections.synchronizedMap(MapsKt.mapOf(new Pair[]{
        TuplesKt.to("reactnativejni", SoType.INNER),
        TuplesKt.to("kwai-v8-executor", SoType.INNER)
    }));
    soMap = synchronizedMap;

    List<String> synchronizedList = Collections.synchronizedList(new ArrayList<>());
    loadedLibraries = synchronizedList;
  }

  /**
   * Loads no library here: it accepts only V8 types 1 and 2 and records a start and end time for
   * the matching name. For type 1, kwai-v8-lite gets start = the time read on entry and end = now;
   * any other type logs an error and returns false.
   */
  public static boolean loadV8() {
    long currentTimeMillis = System.currentTimeMillis();
    String str = "ReactNative";
    int v8Type = ((V8TypeProvider) ServiceRegistry.get(1534031554)).getV8Type();
    if (v8Type == 1) {
      recordLoadTime(currentTimeMillis, "kwai-v8-lite", true);
      recordLoadTime(null, "kwai-v8-lite", false);
    } else if (v8Type == 2) {
      recordLoadTime(currentTimeMillis, "kwai-v8", true);
      recordLoadTime(null, "kwai-v8", false);
    }
    if (v8Type == 1 || v8Type == 2) {
      return true;
    }
    KrnLogger.INSTANCE.e(str, "Failed to loadV8!");
    return false;
  }

  // Stores the start or end time of loading the given library; falls back to now when no time is given
  public static void recordLoadTime(Long timeMillis, String soName, boolean isStart) {
    Lock locker = lock;
    locker.lock();
    try {
      long logTime;
      // A null or non-positive time means now; loadFbjni and syncLibraries2 always pass null,
      // while loadV8 passes its entry time for the start.
      if (timeMillis != null && timeMillis > 0L) {
        logTime = timeMillis;
      } else {
        logTime = System.currentTimeMillis();
      }
      // Names other than these five are ignored; a null name makes the string switch throw
      // NullPointerException, and the finally block still releases the lock.
      switch (soName) {
        case "fbjni":
          if (isStart) {
            timings.fbjniStart = logTime;
          } else {
            timings.fbjniEnd = logTime;
          }
          break;
        case "reactnativejni":
          if (isStart) {
            timings.reactNativeJniStart = logTime;
          } else {
            timings.reactNativeJniEnd = logTime;
          }
          break;
        case "kwai-v8-lite":
          if (isStart) {
            timings.v8LiteStart = logTime;
          } else {
            timings.v8LiteEnd = logTime;
          }
          break;
        case "kwai-v8-executor":
          if (isStart) {
            timings.v8ExecutorStart = logTime;
          } else {
            timings.v8ExecutorEnd = logTime;
          }
          break;
        case "kwai-v8":
          if (isStart) {
            timings.v8Start = logTime;
          } else {
            timings.v8End = logTime;
          }
          break;
      }
      Unit unit = Unit.INSTANCE;
    } finally {
      locker.unlock();
    }
  }


  public final boolean syncLibraries2() {
    // Fast path that skips the monitor: once the state is decided, it returns whether that state
    // is SUCCESS.
    if (loadState != LoadState.UNKNOWN) {
      return loadState == LoadState.SUCCESS;
    }
    // Re-checks the state under the monitor so that only one thread performs the loads.
    synchronized (this) {
      boolean z = false;
      if (loadState == LoadState.UNKNOWN) {
        // Short-circuits, so fbjni is not loaded when loadV8 fails, and soMap is not touched
        // unless both succeed.
        if (loadV8() && loadFbjni()) {
          Map map = soMap;
          Iterator entries = map.entrySet().iterator();
          while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String soName = (String) entry.getKey();
            SoType soType = (SoType) entry.getValue();
            try {
              String str2 = "ReactNative";
              // A null type throws, and the catch below turns that into FAILED.
              if (soType == null) {
                throw new NoWhenBranchMatchedException();
              }
              switch (soType) {
                case INNER:
                  long currentTimeMillis = System.currentTimeMillis();
                  Intrinsics.checkNotNull(soName);
                  recordLoadTime(null, soName, true);
                  try {
                    NativeLibraryLoader.loadLibrary2(soName);
                  } catch (Exception e) {
                    KLogger.e("SoLoaderHook " + soName + " load failed", e.getMessage());
                    // Rethrown after logging so that the catch below marks the whole load as
                    // failed.
                    throw e;
                  }
                  recordLoadTime(null, soName, false);
                  KrnLogger.INSTANCE.log(4, str2, "Successful to System.loadLibrary:" + soName + ", duration=" +
                      (System.currentTimeMillis() - currentTimeMillis));
                  List list = loadedLibraries;
                  list.add(soName);
                  break;

                default:
                  throw new NoWhenBranchMatchedException();
              }
            } catch (Throwable e) {
              KrnLogger.INSTANCE.e("ReactNative", "Failed to load " + soName + ", " + e);
              loadState = LoadState.FAILED;
              z = false;
              return z;
            }
          }
          loadState = LoadState.SUCCESS;
          z = true;
        } else {
          KrnLogger.INSTANCE.log(4, "ReactNative", "Failed to loadLibraries");
          loadState = LoadState.FAILED;
          return false;
        }
      } else {
        if (loadState == LoadState.SUCCESS) {
          z = true;
        }
        KrnLogger.INSTANCE.log(4, "ReactNative", "syncLibraries() result is " + z +
            ", because LoadState is " + loadState);
      }
      return z;
    }
  }

  public enum SoType {
    INNER;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SoType> getEntries() {
      return ENTRIES;
    }
  }

  public enum LoadState {
    UNKNOWN, SUCCESS, FAILED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LoadState> getEntries() {
      return ENTRIES;
    }
  }
}
