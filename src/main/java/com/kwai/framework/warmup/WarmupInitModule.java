/*
 * Init module that schedules network warmup requests on the main thread and subscribes to
 * emergency resource updates. In the main process only, onInit installs a new
 * WarmupEnvironmentHolder and posts the shared WarmupTask with COLD_START timing 5000 ms later.
 * Each later foreground in that process cancels any pending run and reposts the task at once with
 * ON_FOREGROUND timing. The task only hands off to AsyncExecutor, so the request work runs off the
 * main thread.
 */
package com.kwai.framework.warmup;

import util.CollectionUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.galterel.GalteRelManager;
import app.player.CdnUrlResolver;
import app.startup2.LogOptFlag;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.async.AsyncExecutor;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.switchs.SwitchConfigInitModule;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;

import java.util.List;

import environment.WarmupEnvironmentHolder;

import app.context.AppContextHolder;

import service.ServiceLocator;

import warmup.EmergencyUpdateListener;
import warmup.WarmupEnvironment;
import warmup.WarmupRequestTask;

public class WarmupInitModule extends InitModule {
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * One instance is reused for every post, so removeCallbacks can find a pending run, and the
   * timing field it carries is whatever setTiming last stored.
   */
  public final WarmupTask warmupTask = new WarmupTask();
  /**
   * Only onForeground reads or clears this flag, and only in the main process, so it stays true in
   * other processes.
   */
  public boolean firstLaunch = true;
  public final EmergencyUpdateListener emergencyListener = new EmergencyUpdateListener();

  @NonNull
  @Override
  public List<Class<? extends InitModule>> getDependencies() {
    return CollectionUtils.toList(new Class[]{SwitchConfigInitModule.class});
  }

  @Override
  public void execute() {
    ((CdnUrlResolver) ServiceLocator.getService(-1427269270)).init();
  }

  @Override
  public void onForeground() {
    if (!SystemUtil.isInMainProcess(AppContextHolder.getContext())) {
      return;
    }
    // The first foreground is skipped because onInit already posted a cold-start
    // warmup 5000 ms later.
    if (!firstLaunch) {
      // Drops a run that is still pending, such as the cold-start one when the app returns to the
      // foreground within 5000 ms, so only one warmup is queued.
      mainHandler.removeCallbacks(warmupTask);
      warmupTask.setTiming(RequestTiming.ON_FOREGROUND);
      mainHandler.post(warmupTask);
    }

    if (firstLaunch) {
      firstLaunch = false;
    }

  }

  public static void logWarmup(@NonNull String msg) {
    if (LogOptFlag.logOptFlag != 0) {
      Log.debug("warmup", "warmup_initmodule:" + msg);
    }
  }

  /**
   * Requests an emergency business update each time an activity is created, using the same
   * listener as onInit.
   */
  @Override
  public void onActivityCreated(Activity activity) {
    ((GalteRelManager) ServiceLocator.getService(-427531362))
        .fetchBizUpdate("emergencyResourceWarmup", emergencyListener);
  }

  @Override
  public void onInit() {
    if (SystemUtil.isInMainProcess(AppContextHolder.getContext())) {
      WarmupEnvironment warmupEnvironment = new WarmupEnvironment();
      WarmupEnvironmentHolder.instance = new WarmupEnvironmentHolder(warmupEnvironment);
      logWarmup("onApplicationCreate onForeground post delay : 5000");
      warmupTask.setTiming(RequestTiming.COLD_START);
      mainHandler.postDelayed(warmupTask, 5000);
    }
    ((GalteRelManager) ServiceLocator.getService(-427531362))
        .fetchUpdate("emergencyResourceWarmup", emergencyListener);
  }

  @Override
  public int getPriority() {
    return 21;
  }


  public class WarmupTask implements Runnable {
    public RequestTiming timing = RequestTiming.DEFAULT;

    @Override
    public void run() {
      // Passes this task, whose timing field holds the value last set, to the request task.
      AsyncExecutor.execute(new WarmupRequestTask(this));
    }

    public void setTiming(RequestTiming timing) {
      this.timing = timing;
    }
  }
}
