/*
 * Sends network-optimization calls to one KdsNetworkOptimizer per business type, held in a shared
 * ConcurrentHashMap. registerOptimizer must run for a type before the other calls do anything. For
 * an unregistered type, most methods return early with null, false or nothing, while getOptimizer
 * throws. Each forwarding method does one map lookup and passes its remaining arguments to that
 * type's optimizer.
 */
package com.kwai.kds.networkoptimize;

import com.kuaishou.krn.prerequest.KrnNetworkOptInitParams;
import com.kwai.kds.networkoptimize.prerequest.KdsPreRequestModule;

import logconfig.LogConfig;

import seltera.ReportParams;
import seltera.RequestParams;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.Observable;

import androidx.annotation.Nullable;

/*
网络优化主管理类，管理所有业务的优化类
 */
public final class KdsNetworkOptManager {

  /**
   * ConcurrentHashMap rejects null keys, so a null business type makes every lookup here throw
   * NullPointerException.
   */
  private final ConcurrentHashMap<KdsNetworkBusinessType, KdsNetworkOptimizer> optimizers = new ConcurrentHashMap<>();

  /**
   * Holder class: the singleton is created when InstanceHolder is first initialized, which the JVM
   * does only once.
   */
  public static final class InstanceHolder {
    public static final KdsNetworkOptManager INSTANCE = new KdsNetworkOptManager();
  }

  /**
   * Drops the pre-request without error when no optimizer is registered; the branch below only
   * builds a string and discards it.
   */
  public final void addPreRequest(KdsNetworkBusinessType businessType, KdsPreRequestModule.PreRequestParams params) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return;
    }
    optimizer.addPreRequest(params);
  }

  public final void reportRequest(KdsNetworkBusinessType businessType, ReportParams reportParams) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return;
    }
    optimizer.reportRequest(reportParams);
  }

  /**
   * Returns false when the type has no optimizer; otherwise returns the optimizer's own result.
   */
  public final boolean tryCache(KdsNetworkBusinessType businessType, RequestParams requestParams, ReportParams reportParams) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return false;
    }
    return optimizer.tryCache(requestParams, reportParams);
  }

  /**
   * Returns null, not an empty list, when the type has no optimizer.
   */
  @Nullable
  public final ArrayList<String> getUrls(KdsNetworkBusinessType businessType, String pageId) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return null;
    }
    return optimizer.getUrls(pageId);
  }

  /**
   * Unlike the other methods, this one throws a RuntimeException naming the type if that type was
   * never registered.
   */
  public final KdsNetworkOptimizer getOptimizer(KdsNetworkBusinessType businessType) {
    if (!optimizers.containsKey(businessType)) {
      throw new RuntimeException("optimizer == null,please registerNetworkOptimizer for " + businessType + " before use!");
    }
    return optimizers.get(businessType);
  }

  /**
   * pageId moves to the last argument in the call to the optimizer.
   */
  public final void recordMetrics(KdsNetworkBusinessType businessType, String pageId, long metricsKey, long metricsValue, long timestamp) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return;
    }
    optimizer.recordMetrics(metricsKey, metricsValue, timestamp, pageId);
  }

  /**
   * The first registration for a type wins, and later calls with other params are ignored. The
   * optimizer is put in the map before init runs.
   */
  public final void registerOptimizer(KdsNetworkBusinessType businessType, KrnNetworkOptInitParams params) {
    if (optimizers.containsKey(businessType)) {
      return;
    }
    KdsNetworkOptimizer optimizer = new KdsNetworkOptimizer(businessType, params);
    optimizers.put(businessType, optimizer);
    optimizer.init();
  }

  /**
   * Returns null when the type has no optimizer, so callers must handle null instead of a
   * Response.
   */
  public final Response intercept(KdsNetworkBusinessType businessType, Request request, Interceptor.Chain chain) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return null;
    }
    return optimizer.intercept(request, chain);
  }

  /**
   * Returns null, not an Observable, when the type has no optimizer.
   */
  public final <T> Observable<T> getCachedResponse(KdsNetworkBusinessType businessType, RequestParams requestParams) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return null;
    }
    return optimizer.getCachedResponse(requestParams);
  }

  /**
   * Returns false when the type has no optimizer.
   */
  public final <T> boolean updateCache(KdsNetworkBusinessType businessType, RequestParams requestParams, T response) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return false;
    }
    return optimizer.updateCache(requestParams, response);
  }

  public enum LifecycleEvent {
    FOREGROUND, BACKGROUND
  }

  /**
   * Maps FOREGROUND to onForeground and BACKGROUND to onBackground; a null event makes the enum
   * switch throw NullPointerException.
   */
  public void onLifecycleEvent(KdsNetworkBusinessType businessType, LifecycleEvent event) {
    KdsNetworkOptimizer optimizer = optimizers.get(businessType);
    if (optimizer == null) {
      if (LogConfig.level != 0) {
        Objects.toString(businessType);
      }
      return;
    }
    switch (event) {
      case FOREGROUND: {
        optimizer.onForeground();
        break;
      }
      case BACKGROUND: {
        optimizer.onBackground();
        break;
      }
      default: {
        break;
      }
    }
  }
}
