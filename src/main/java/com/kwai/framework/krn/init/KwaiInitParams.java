/*
 * Supplies the host app's implementations to the KRN layer: logging, monitoring, exception
 * reporting, bundle loaders, React packages, switch-driven preload settings and debug links.
 * Several methods simply forward to an app service. The launcher and the basic React package are
 * created once per instance and reused, while common params and the monitor are created anew on
 * each call. Exception paths move off the main thread before reporting.
 */
package com.kwai.framework.krn.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import buildinfo.BuildFlags;

import com.kuaishou.krn.bridges.KrnBasicReactPackage;
import krn.memory.KrnLaunchModel;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.cache.CacheManager;
import com.kwai.performance.fluency.trace.monitor.TraceMonitor;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.powermode.PowerModeHelper;

import commonparams.KwaiCommonParams;

import commonutil.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import krncontainer.KrnContainer;

import krnerror.KrnErrorReporter;

import krnext.KwaiBundleLoader;
import krnext.KwaiReactPackages;

import krnimpl.KwaiKrnLauncher;
import krnimpl.KwaiKrnLogger;

import krnintercept.LaunchInterceptor;

import krnlauncher.KrnLauncher;

import krnloader.BundleLoader;

import logging.KrnLogger;
import krnlog.Logger;

import krnmonitor.KrnMonitor;

import krnmonitorimpl.KwaiKrnMonitor;

import krnparams.KrnCommonParams;
import krnparams.KrnInitParams;

import krnpreload.PreloadBundleInfo;

import krnswitch.KrnSwitches;

import kwaiinfo.EventReporter;

import reflect.ReflectUtil;

import app.route.Router;

import routerrequest.RouterRequest;

import scheduler.WorkerScheduler;

import service.ServiceLocator;

import com.kwai.sdk.switchconfig.SwitchConfig;

public final class KwaiInitParams implements KrnInitParams {
  private KrnLauncher krnManager = new KwaiKrnLauncher();
  private KrnBasicReactPackage reactPackage = new KrnBasicReactPackage();

  @Override
  public void handleCaughtException(Throwable e) {
    // On the main thread the exception is posted to WorkerScheduler so handling does not run
    // there. Off the main thread it is handled inline, and only in non-debug builds; debug builds
    // skip it.
    if (ThreadUtil.isMainThread()) {
      WorkerScheduler.INSTANCE.post(new Runnable() {
        @Override
        public void run() {
          ExceptionHandler.handleCaughtException(e);
        }
      });
    } else if (!BuildFlags.isDebug) {
      ExceptionHandler.handleCaughtException(e);
    }
  }

  @Override
  public void logEvent(String gifshowbullet, final String version) {
    EventReporter.report(gifshowbullet, version);
  }

  @Override
  public KrnCommonParams getCommonParams() {
    return new KwaiCommonParams();
  }

  @Override
  public KrnLogger getLogger() {
    return KwaiKrnLogger.INSTANCE;
  }

  @Override
  public KrnMonitor getMonitor() {
    return new KwaiKrnMonitor();
  }

  @Override
  public boolean interceptLaunch(KrnContainer activityResultCallback, KrnLaunchModel launchModel, String bundleId) {
    return LaunchInterceptor.intercept(activityResultCallback, launchModel, bundleId);
  }

  @Override
  public void beginLoadTrace() {
    // Begin and end use the same id, 7, so the two calls mark one trace span.
    TraceMonitor.beginTrace(7L);
  }

  @Override
  public void endLoadTrace() {
    TraceMonitor.endTrace(7L);
  }

  @Override
  public List<com.facebook.react.ReactPackage> getReactPackages() {
    // Builds a fresh list on each call: the shared basic package first, then every package from
    // KwaiReactPackages.
    List<com.facebook.react.ReactPackage> extraPackages = new ArrayList<>();
    extraPackages.add(reactPackage);
    extraPackages.addAll(KwaiReactPackages.getPackages());
    return extraPackages;
  }

  @Override
  public void launchBundle(String bundleId) {
    // The cast holds because krnManager is built as a KwaiKrnLauncher. The bundle opens on
    // whatever activity ActivityContext reports as current.
    krnManager.launch((KwaiKrnLauncher) krnManager, ActivityContext.getInstance().getCurrentActivity(), bundleId, false);
  }

  @Override
  public boolean isStorageAvailable() {
    // Storage counts as available whenever the cache manager does not report low storage.
    return !((CacheManager) ServiceLocator.get(1596841652)).isLowStorage();
  }

  @Override
  public List<BundleLoader> getBundleLoaders() {
    List<BundleLoader> extraLoaders = new ArrayList<>();
    extraLoaders.add(new KwaiBundleLoader());
    return extraLoaders;
  }

  @Override
  public boolean isKrnSwitchEnabled() {
    return KrnSwitches.isEnabled();
  }

  @Override
  public List<PreloadBundleInfo> getPreloadBundles() {
    // 预加载其他的业务 Bundle 列表
    List<PreloadBundleInfo> list = new ArrayList<>();
    try {
      // The anonymous TypeToken subclass keeps List<PreloadBundleInfo> readable at runtime. The
      // empty list is the default when the key is absent, and it is also what is returned if
      // parsing throws.
      list =
          SwitchConfig.getInstance()
              .getValue(
                  "krnBundlePreLoadList",
                  new TypeToken<List<PreloadBundleInfo>>() {}
                      .getType(),
                  list);
    } catch (Exception e) {
      Logger.e(null, "解析预加载业务Bundle列表错误", e);
    }
    return list;
  }

  @Override
  public boolean isPreloadBusinessBundleEnabled() {
    boolean enablePreloadBusinessBundle = SwitchConfig.getInstance().getBooleanValue("enablePreloadBusinessBundle", false);
    Logger.i(null, "KRN开启预加载Bundle配置：" + enablePreloadBusinessBundle, null);
    return enablePreloadBusinessBundle;
  }

  @Override
  public String getPowerModeLevel() {
    // Takes the fourth character of the state id's decimal form, for example 12345 gives "4". An
    // id with fewer than four digits makes charAt throw.
    return String.valueOf(String.valueOf(
        PowerModeHelper.getInstance().currentState.mStateId)
        .charAt(3));
  }

  @Override
  public boolean handleDebugUriJump(Context context, String wsUrl) {
    Boolean canBuildConnection = false;
    try {
      // The devtools class is called by reflection. Any exception leaves the flag false, and the
      // link falls through to routing.
      canBuildConnection = (Boolean) ReflectUtil.invokeStatic(
          "com.kuaishou.kds.devtools.KdsDevtoolsManager", "canBuildConnectionWithFrontend", context, wsUrl);
    } catch (Exception e) {
      Logger.e(null, "handleDebugUriJump canBuildConnectionWithFrontend error", e);
    }
    if (canBuildConnection) {
      return true;
    }

    // KRN连接调试失败兜底降级处理：通过路由打开该链接
    RouterRequest krouteIntent = new RouterRequest(context, wsUrl);
    // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      krouteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK, "com.kwai.platform.krouter.flags");
    }
    Router.navigate(krouteIntent, null);
    // True is returned whichever path handled the link.
    return true;
  }

  @Override
  public void reportException(Throwable e) {
    // Same threading as handleCaughtException, but here the exception is reported in every build
    // type.
    if (ThreadUtil.isMainThread()) {
      WorkerScheduler.INSTANCE.post(new Runnable() {
        @Override
        public void run() {
          KrnErrorReporter.report(e);
        }
      });
    } else {
      KrnErrorReporter.report(e);
    }
  }

  @Override
  public List<Map<String, String>> getTraceConfig() {
    return TraceMonitor.getKrnConfig();
  }

  @Override
  public void onNetworkEvent(String networkType, String happenTime) {
    int level = EventReporter.reportLevel;
  }
}
