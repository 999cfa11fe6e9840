/*
 * Drives one upgrade offer: it shows the upgrade dialog, reacts to its buttons through
 * ViewListener, downloads the APK and finishes once the download is verified. The dialog reads
 * live state through UiCallbacks. Download events arrive on DownloadCallbacks and are forwarded as
 * tasks to a main-looper Handler, and a completed download starts InstallVerifyTask off the main
 * thread. The running flag gates the whole flow: notifyStatus clears it once, and download events
 * are dropped after that. Showing and finishing can be held back while listed activities are in
 * front.
 */
package com.velbeno.upgrade.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.UpgradeSafeDialogFragment;

import java.util.ArrayList;
import java.util.List;

import async.BackgroundExecutor;
import app.startup2.LogOptFlag;
import app.upgrade.UpgradeConfig;
import app.upgrade.UpgradeDialogListener;
import app.upgrade.UpgradeViewProvider;
import app.upgrade.UpgradeViewProvider.ProgressListener;
import app.upgrade.UpgradeViewProvider.ViewListener;
import upgradedownload.ApkDownloader;
import upgradedownload.DownloadListener;
import app.upgrade.model.UpgradeInfo;

import app.upgrade2.UpgradeCancelTask;
import app.upgrade2.UpgradeDismissTask;
import app.upgrade2.UpgradeErrorTask;
import app.upgrade2.UpgradeFinishTask;
import upgradesupport.UpgradeInstaller;
import app.upgrade2.UpgradeNoUpdateTask;
import app.upgrade2.UpgradeProgressTask;
import app.upgrade2.UpgradeServices;
import upgradesupport.UpgradeUtils;

public class UpgradeManager implements ViewListener {

  /**
   * Holds the activity-name lists that block the dialog and the finish step, plus forceUpgrade and
   * showNotification.
   */
  public UpgradeConfig filter;
  public UpgradeDialogListener listener;
  public List<ProgressListener> callbacks = new ArrayList<>();

  public UpgradeViewProvider downloader;

  /**
   * Cleared only by notifyStatus within this class; while it is false, download callbacks and
   * InstallVerifyTask do nothing.
   */
  public boolean running;
  public boolean dialogShown;
  /**
   * Starts at 0; onFinish sets it to 1 when it starts a download and refuses to start another
   * while it is 1.
   */
  public int state;
  public UpgradeInstaller installer;
  public ApkDownloader updater;
  public UpgradeInfo config;

  /**
   * The activity the dialog was shown on, so that dismissDialog targets it even if another
   * activity has since come to the front.
   */
  public Activity currentActivity;
  public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

  public UpgradeDialogUI.DialogCallbacks uiCallbacks = new UiCallbacks();
  /**
   * InstallVerifyTask runs on BackgroundExecutor and posts its outcome here, so the follow-up
   * tasks run on the main thread.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  public int dialogId = -1;

  @Override
  public void onShow() {
    // A forced update keeps the lifecycle watcher and the dialog in place.
    if (config.forceUpdate) {
      return;
    }
    unregisterLifecycle();
    notifyStatus(5);
  }

  @Override
  public void onRetry() {
  }

  @Override
  public void onHide() {
    String destPath = UpgradeStore.getApkPath(config.version);
    UpgradeUtils.installApk(destPath);
  }

  public void checkForegroundActivity() {
    // With no exclusion list, the finish task is posted immediately. For example, if
    // SplashActivity's class name is listed and SplashActivity is in front, this registers the
    // watcher and returns. When MainActivity starts later, onActivityStarted reruns this method,
    // which unregisters the watcher and posts UpgradeFinishTask.
    if (filter.excludedPackages != null && filter.excludedPackages.size() > 0) {
      Activity activity = UpgradeServices.getInstance().getCurrentActivity();
      // Having no activity in front counts as blocked too, so the check waits for the next
      // activity start.
      if (activity == null) {
        registerLifecycle();
        return;
      }

      String name = activity.getClass().getName();
      for (String packageName : filter.excludedPackages) {
        if (packageName.equals(name)) {
          registerLifecycle();
          return;
        }
      }

      if (lifecycleCallbacks != null) {
        UpgradeServices.getInstance().getApplication()
            .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        lifecycleCallbacks = null;
      }
    }
    handler.post(new UpgradeFinishTask(this));
  }

  /**
   * Also dismisses the upgrade dialog, so every caller that stops watching also closes it.
   */
  public final void unregisterLifecycle() {
    if (lifecycleCallbacks != null) {
      UpgradeServices.getInstance().getApplication()
          .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
      lifecycleCallbacks = null;
    }
    dismissDialog();
  }

  public void dismissDialog() {
    // dialogShown is cleared before the lookup, so repeated calls dismiss at most once and a
    // missing fragment still resets the flag.
    if (dialogShown) {
      dialogShown = false;
      Activity activity = currentActivity != null
          ? currentActivity : UpgradeServices.getInstance().getCurrentActivity();
      currentActivity = null;
      if (activity instanceof FragmentActivity) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager()
            .findFragmentByTag("UpgradeDialog");
        if (fragment instanceof UpgradeSafeDialogFragment) {
          ((UpgradeSafeDialogFragment) fragment).dismiss();
        }
      }
    }
  }

  public final void registerLifecycle() {
    if (lifecycleCallbacks == null) {
      lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
          checkForegroundActivity();
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
      };
      UpgradeServices.getInstance()
          .getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
  }

  @Override
  public void onFinish() {
    // Tries this package's store page first. If no activity is in front, the store cannot be
    // opened or starting it throws, it falls back to downloading.
    if (config.preferMarket) {
      String pkgName = UpgradeServices.getInstance().getApplication().getPackageName();
      boolean noError = false;
      try {
        Activity activity = UpgradeServices.getInstance().getCurrentActivity();
        if (activity != null && UpgradeUtils.canOpenMarket(activity, pkgName)) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          activity.startActivity(intent);
          noError = true;
        }
      } catch (Exception ignored) {
      }

      if (noError) {
        notifyStatus(12);
        unregisterLifecycle();
        return;
      }
    }

    // A second confirm while a download is under way does nothing.
    if (state == 1) {
      return;
    }
    if (listener != null) {
      listener.onConfirm();
    }
    // Iterates over a copy so that a listener may add or remove listeners from onStart without a
    // ConcurrentModificationException.
    List<ProgressListener> callbackList = new ArrayList<>(callbacks);
    for (ProgressListener callback : callbackList) {
      callback.onStart();
    }
    state = 1;
    // Forced updates pass false to the downloader and keep the dialog open; optional updates pass
    // true and close the dialog and the watcher.
    if (config.forceUpdate) {
      startDownload(false);
    } else {
      startDownload(true);
    }

    if (!config.forceUpdate) {
      unregisterLifecycle();
    }
  }

  public void showDialog() {
    if (dialogShown) {
      return;
    }
    if (filter.packageNames != null && filter.packageNames.size() != 0) {
      // Not shown while no activity is in front or the front activity is listed
      boolean blocked = true;
      Activity activity = UpgradeServices.getInstance().getCurrentActivity();
      if (activity != null) {
        blocked = false;
        String name = UpgradeServices.getInstance().getCurrentActivity().getClass().getName();
        for (String packageName : filter.packageNames) {
          if (packageName.equals(name)) {
            blocked = true;
            break;
          }
        }
      }

      if (blocked) {
        return;
      }
    }

    dialogShown = true;
    currentActivity = UpgradeServices.getInstance().getCurrentActivity();

    // The dialog reads these statics, so they must be set before show.
    UpgradeDialogUI.callbacks = uiCallbacks;
    UpgradeDialogUI.forceUpgrade = filter.forceUpgrade;
    Activity activity = UpgradeServices.getInstance().getCurrentActivity();
    if (activity instanceof FragmentActivity && !UpgradeDialogUI.isActivityGone(activity)) {
      FragmentActivity fragmentActivity = (FragmentActivity) activity;
      // Any previous UpgradeDialog fragment is removed in the same transaction that shows the new
      // one, and that transaction is added to the back stack.
      FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
      Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("UpgradeDialog");
      if (fragment != null) {
        transaction.remove(fragment);
      }
      transaction.addToBackStack(null);
      new UpgradeDialogUI().show(transaction, "UpgradeDialog");
    }

    String content = config.title;
    String format = config.description;
    // Saved with -1 in the version-code slot, where InstallVerifyTask later saves
    // config.versionCode.
    UpgradeStore.saveRecord(new UpgradeStore.Record(content, format, config.version,
        System.currentTimeMillis(), -1));
  }

  @Override
  public void removeProgressListener(ProgressListener callback) {
    callbacks.remove(callback);
  }

  @Override
  public void addProgressListener(ProgressListener progressListener) {
    callbacks.add(progressListener);
  }

  /**
   * Only the first call made while running reports a status to the listener; later calls return at
   * once.
   */
  public void notifyStatus(int status) {
    if (!running) {
      return;
    }
    running = false;

    UpgradeDialogListener localListener = listener;
    if (localListener != null) {
      localListener.onProgress(status);
    }

    if (installer != null) {
      handler.post(new UpgradeDismissTask(this));
    }
  }

  public final void startDownload(boolean dialog) {
    // For example, with showNotification true and a non-empty alternateDownloadUrl the alternate
    // URL is used; in every other case, including an empty alternate, downloadUrl is used.
    String url = filter.showNotification && !TextUtils.isEmpty(config.alternateDownloadUrl)
        ? config.alternateDownloadUrl : config.downloadUrl;
    this.dialogId = updater.download(url, UpgradeStore.getDownloadDir(), UpgradeStore.getApkFileName(config.version),
        dialog, false, new DownloadCallbacks());
  }

  /**
   * Lets the dialog read the manager's current listener, provider, state and info at call time
   * rather than copies taken when it was shown.
   */
  public class UiCallbacks implements UpgradeDialogUI.DialogCallbacks {
    @Override
    public UpgradeViewProvider.ViewListener getViewListener() {
      return UpgradeManager.this;
    }

    @Override
    public UpgradeViewProvider getViewProvider() {
      return UpgradeManager.this.downloader;
    }

    @Override
    public int getState() {
      return UpgradeManager.this.state;
    }

    @Override
    public UpgradeInfo getUpgradeInfo() {
      return UpgradeManager.this.config;
    }
  }

  public class DownloadCallbacks implements DownloadListener {

    @Override
    public void onProgress(int progress) {
      // Each callback drops its event after notifyStatus and forwards the rest to the main thread
      // as a task.
      if (!running) {
        return;
      }
      handler.post(new UpgradeProgressTask(this, progress));
    }

    @Override
    public void onStarted() {
      if (!running) {
        return;
      }
      handler.post(new UpgradeCancelTask(this));
    }

    @Override
    public void onCanceled() {
      if (!running) {
        return;
      }
      handler.post(new UpgradeNoUpdateTask(this));
    }

    @Override
    public void onError(Throwable cause) {
      if (!running) {
        return;
      }
      if (LogOptFlag.logOptFlag != 0) {
        cause.getMessage();
      }
      handler.post(new UpgradeErrorTask(this, cause));
    }

    @Override
    public void onComplete() {
      // There is no running check here because InstallVerifyTask checks running itself on the
      // background thread.
      BackgroundExecutor.execute(new InstallVerifyTask(UpgradeManager.this));
    }
  }
}
