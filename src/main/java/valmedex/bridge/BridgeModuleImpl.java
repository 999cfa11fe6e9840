/*
 * Answers each bridge call declared in BridgeModule. Every overridden method first lets PatchProxy
 * take the call and returns at once if it does, then null-checks its parameters with Intrinsics,
 * which throws on null. getAppInfo and canUpgrade answer before returning. The picker and the
 * recording page start from runnables posted through MainThreadRunner, and the clip page and the
 * recording page report back through ActivityResultListener objects that hold the bridge callback.
 * Pre-download lookups work on the single ValmeDexPreDownloadTask in PreDownloadTaskHolder.task,
 * reading its downloadStates map and adding to its waitingCallbacks map.
 */
package valmedex.bridge;

import util.MainThreadRunner;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.bridge2.BridgeCallback;

import app.bridge3.BridgeParam;

import app.exception.AppContext;

import app.valmedex.picker.ValmeDexPickerResult;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import app.model7.CaptureVideoParams;
import app.model7.CaptureVideoResult;
import app.model7.ColorInfo;
import app.model7.EmptyInfo;
import app.model7.EmptyResult;
import app.model7.EmptyState;
import app.model7.LanguageConfig;
import app.model7.ResourceInfo;
import app.model7.ResponseWrapper;
import app.model7.UpgradeInfo;
import app.model7.UrlInfo;
import app.model7.UrlResponse;
import app.model7.VideoClipConfig;
import app.model7.WaitKeyInfo;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.download.DownloadLogger;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.create.videoclip.ValmeDexVideoBraviNixPage;
import com.velbeno.gifshow.valmedex.predownload.DownloadConfig;
import com.velbeno.gifshow.valmedex.predownload.ValmeDexPreDownloadTask;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import album.bridge.params.SelectAssetParams;

import upgrade.UpgradeChecker;

import switches.SwitchConfig;

import language.LanguageProvider;

import service.ServiceLocator;

import download.PreDownloadTaskHolder;

import device.DeviceUtils;

import color.ColorExtractor;

/**
 * Holds no fields, so one instance can serve every call; all state lives in shared singletons and
 * in the arguments passed in.
 */
public final class BridgeModuleImpl implements BridgeModule{

  @Override
  public void smartExtractColorFromImage(@NotNull Activity activity, @NotNull UrlResponse params, @NotNull BridgeCallback<ColorInfo> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "7")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");

    // This method never answers the callback itself; it hands the URL and the callback to
    // ColorExtractor.
    ColorExtractor.INSTANCE.extractColor(activity,params.getUrl(),callback);
  }

  @Override
  public void login(@NotNull Activity activity, @NotNull BridgeCallback<Object> callback) {
    if (PatchProxy.applyVoidTwoRefs(activity, callback, this, BridgeModuleImpl.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(callback, "callback");

    LoginHelper loginHelper = LoginHelper.INSTANCE;
    // When already logged in, it replies success with an empty EmptyState and skips the login
    // flow, the same reply LoginSuccessRunnable gives.
    if (loginHelper.isLogined()) {
      callback.onSuccess(new EmptyState());
      return;
    }
    // Otherwise LoginHelper gets two runnables, one replying success and one replying error -1
    // "cancel"; LoginHelper decides which one runs.
    loginHelper.loginOrRun(activity,new LoginSuccessRunnable(callback),new LoginCancelRunnable(callback));
  }

  @Override
  public void getAppInfo(@NotNull Activity activity, @NotNull EmptyResult params, @NotNull BridgeCallback<Object> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "1")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");


    // The reply is built only from the supported language list and the device's current language;
    // the params object is never read.
    LanguageConfig languageConfig = new LanguageConfig();
    List<String> supportLanguage = LanguageProvider.getSupportLanguage();
    // A null list throws here instead of being passed on into the config.
    Intrinsics.checkNotNullExpressionValue(supportLanguage, "getSupportLanguage(...)");
    languageConfig.setSupportLanguage(supportLanguage);

    String curKwaiLanguage = DeviceUtils.getCurKwaiLanguage();
    Intrinsics.checkNotNullExpressionValue(curKwaiLanguage, "getCurKwaiLanguage(...)");
    languageConfig.setLanguage(curKwaiLanguage);

    callback.onSuccess(languageConfig);
  }

  /**
   * Has two modes chosen by params.getNeedWait(): with waiting, the reply may arrive later, once
   * the asset finishes downloading; without it, the current state is reported at once as a
   * ResourceInfo or error -1 "not exist".
   */
  @Override
  public void fetchPreDownloadAssets(@NotNull Activity activity, @BridgeParam @NotNull WaitKeyInfo params, @NotNull BridgeCallback<ResourceInfo> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "8")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");

    // PreDownloadTaskHolder.task may be null. Then every caller gets error -1 straight away, whether
    // or not it asked to wait.
    Objects.requireNonNull(PreDownloadTaskHolder.INSTANCE);
    ValmeDexPreDownloadTask preDownloadTask = PreDownloadTaskHolder.task;
    if (preDownloadTask == null) {
      callback.onError(-1, "ValmeDexPreDownloadTaskManager error", null);
      return;
    }
    if (params.getNeedWait()) {
      String key = params.getKey();
      ValmeDexPreDownloadTask.Callback downloadCallback = new PreDownloadCallback(callback);
      // Answer at once if the asset is ready, otherwise queue the callback and move its download to the front
      if (!PatchProxy.applyVoidTwoRefs(key, downloadCallback, preDownloadTask, ValmeDexPreDownloadTask.class, "4")) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(downloadCallback, "callback");
        // downloadStates pairs each key with a status and its item; only Status.SUCCESS counts as
        // ready, and then PreDownloadCallback replies before this method returns.
        Pair<ValmeDexPreDownloadTask.Status, DownloadConfig.DownloadItem> entry = preDownloadTask.downloadStates.get(key);
        if (entry != null && entry.getFirst() == ValmeDexPreDownloadTask.Status.SUCCESS) {
          downloadCallback.onDownloaded(entry.getSecond());
        } else {
          // The list is created on the first wait for a key, so several callers waiting on the
          // same key are all queued in arrival order.
          if (!preDownloadTask.waitingCallbacks.containsKey(key)) {
            preDownloadTask.waitingCallbacks.put(key, new ArrayList<>());
          }
          ArrayList<ValmeDexPreDownloadTask.Callback> waiting = preDownloadTask.waitingCallbacks.get(key);
          if (waiting != null) {
            waiting.add(downloadCallback);
          }
          // taskMap is looked up with the key's String.hashCode() as the task id; when no task has
          // that id, the wait is only logged and the callback stays queued.
          DownloadManager manager = DownloadManager.getInstance();
          int taskId = key.hashCode();
          DownloadTask task = manager.taskMap.get(taskId);
          if (task != null) {
            DownloadLogger.info("DownloadManager",
                    "startImmediately bizType: " + task.getBizType() + " url: " + task.getUrl());
            // The found task is switched to IMMEDIATE and updateTask runs before resume, so the
            // changed type is applied before the task continues.
            task.getRequest().setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE);
            task.updateTask();
            task.resume();
          } else {
            DownloadLogger.info("DownloadManager",
                    "startImmediately. didn't find a task with id " + taskId);
          }
        }
      }
    } else {
      String key = params.getKey();
      // applyOneRefs returns the PatchProxyResult class object itself as a marker when no patch
      // took the call; any other value is the patch's own DownloadConfig.DownloadItem.
      Object patchResult = PatchProxy.applyOneRefs(key, preDownloadTask, ValmeDexPreDownloadTask.class, "3");
      DownloadConfig.DownloadItem downloadItem;
      if (patchResult != PatchProxyResult.class) {
        downloadItem = (DownloadConfig.DownloadItem) patchResult;
      } else {
        Intrinsics.checkNotNullParameter(key, "key");
        Pair<ValmeDexPreDownloadTask.Status, DownloadConfig.DownloadItem> entry = preDownloadTask.downloadStates.get(key);
        // A missing entry, or an entry with any status other than SUCCESS, leaves downloadItem
        // null; the entry is then read a second time to take its item.
        if ((entry != null ? entry.getFirst() : null) == ValmeDexPreDownloadTask.Status.SUCCESS) {
          Pair<ValmeDexPreDownloadTask.Status, DownloadConfig.DownloadItem> currentEntry = preDownloadTask.downloadStates.get(key);
          if (currentEntry != null) {
            downloadItem = currentEntry.getSecond();
          } else {
            downloadItem = null;
          }
        } else {
          downloadItem = null;
        }
      }
      // A ready item is reported with its URL, version and file path, the same fields
      // PreDownloadCallback fills on the waiting path.
      if (downloadItem != null) {
        ResourceInfo resourceInfo = new ResourceInfo();
        resourceInfo.setUrl(downloadItem.getUrl());
        resourceInfo.setVersion(downloadItem.getVersion());
        resourceInfo.setPath(downloadItem.filePath());
        callback.onSuccess(resourceInfo);
      } else {
        // Example: a key whose entry is not SUCCESS, or a key with no entry at all, gets error -1
        // "not exist" at once, with no waiting.
        callback.onError(-1, "not exist", null);
      }
    }
  }

  /**
   * Starts a video prefetch on the shared ValmeDexPrefetchManager; cancelPrefetchVideo passes the
   * same URL to that manager's cancel.
   */
  @Override
  public void prefetchVideo(@NotNull Activity activity, @NotNull UrlInfo params, @NotNull BridgeCallback<Object> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "5")) {
      return;
    }

    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The URL is passed as both of the first two arguments, with type Video and null as the last
    // argument.
    ValmeDexPrefetchManager.Companion.getInstance().prefetch(params.getUrl(), params.getUrl(), ValmeDexPrefetchManager.Type.Video, null);
  }

  @Override
  public void cancelPrefetchVideo(@NotNull Activity activity, @NotNull UrlInfo params, @NotNull BridgeCallback<Object> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "6")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");
    ValmeDexPrefetchManager.Companion.getInstance().cancel(params.getUrl());
  }

  @Override
  public void nativeSelectSheet(@NotNull Activity activity, @NotNull SelectAssetParams params, @NotNull BridgeCallback<ValmeDexPickerResult> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "9")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");

    // NativeSelectSheetRunnable casts the activity to GifshowActivity, so any other Activity gets
    // error 0 at once, with a message taken from a string resource.
    if (activity instanceof GifshowActivity) {
      // The launch is posted through MainThreadRunner with zero delay, so it runs later rather
      // than inside this call; the picker gets the callback.
      MainThreadRunner.post(new NativeSelectSheetRunnable(activity,params,callback), 0L);
    } else {
      callback.onError(0, AppContext.getString(2131839047), null);
    }
  }

  @Override
  public void canUpgrade(@NotNull Activity activity, @NotNull EmptyInfo params, @NotNull BridgeCallback<UpgradeInfo> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");

    // Starts false and stays false when the androidAppUpgrade switch is off or no UpgradeChecker
    // is found under the service id. Example: with the switch off, the reply is an UpgradeInfo
    // with canUpgrade false.
    boolean canUpgrade = false;
    if (SwitchConfig.isEnabled("androidAppUpgrade")) {
        UpgradeChecker upgradeChecker = (UpgradeChecker) ServiceLocator.getService(1226909415);
        if (upgradeChecker != null) {
            canUpgrade = upgradeChecker.canUpgrade();
        }
    }

    // This path always replies success; only the flag inside UpgradeInfo changes.
    UpgradeInfo upgradeInfo = new UpgradeInfo();
    upgradeInfo.setCanUpgrade(canUpgrade);
    callback.onSuccess(upgradeInfo);
  }

  @Override
  public void captureVideoForIdentityCreation(@NotNull Activity activity, @NotNull CaptureVideoParams params, @NotNull BridgeCallback<CaptureVideoResult> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "10")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");

    // The GifshowActivity check matches the cast in OpenRecordRunnable; other activities get the
    // same error 0 message as in nativeSelectSheet.
    if (activity instanceof GifshowActivity) {
        MainThreadRunner.post(new OpenRecordRunnable(activity, params, callback), 0L);
    } else {
        callback.onError(0, AppContext.getString(2131839047), null);
    }
  }


  @Override
  public void checkUpgrade(@NotNull Activity activity) {
    if (PatchProxy.applyVoidOneRefs(activity, this, BridgeModuleImpl.class, "4")) {
      return;
    }

    Intrinsics.checkNotNullParameter(activity, "activity");
    // A check starts only for a FragmentActivity that has an UpgradeChecker available; in every
    // other case the call does nothing, and there is no callback to report it.
    if (activity instanceof FragmentActivity) {
        UpgradeChecker upgradeChecker = (UpgradeChecker) ServiceLocator.getService(1226909415);
        if (upgradeChecker != null) {
            upgradeChecker.checkUpgrade(activity);
        }
    }
  }


  @Override
  public void cutVideoWithinDuration(@NotNull Activity activity, @NotNull VideoClipConfig params, @NotNull BridgeCallback<ResponseWrapper> callback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, callback, this, BridgeModuleImpl.class, "11")) {
      return;
    }
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(callback, "callback");

    if (activity instanceof GifshowActivity) {
        GifshowActivity act = (GifshowActivity) activity;
        // The same 256 goes to startActivityForCallback and into CutVideoResultCallback, which
        // ignores results that carry any other request code.
        int requestId = 256;
        CutVideoResultCallback activityCallback = new CutVideoResultCallback(requestId, callback);
        ValmeDexPageJumper pageJumper = ValmeDexPageJumper.INSTANCE;
        Objects.requireNonNull(pageJumper);
        // Opens the clip editor page unless a hot patch handles it
        if (!PatchProxy.isSupport2(ValmeDexPageJumper.class, "76")
                || !PatchProxy.applyVoidFourRefsWithListener(act, params, requestId, activityCallback, pageJumper, ValmeDexPageJumper.class, "76")) {
            Intrinsics.checkNotNullParameter(act, "activity");
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(activityCallback, "callback");
            // Opens ValmeDexSinglePageActivity with the clip page class in component_page and the
            // params as extras, the same pattern OpenRecordRunnable uses for the recording page.
            Intent intent = new Intent(act, ValmeDexSinglePageActivity.class);
            intent.putExtra("component_page", ValmeDexVideoBraviNixPage.class);
            intent.putExtra("params", params);
            // The clip result comes back later through activityCallback, not through this method.
            act.startActivityForCallback(intent, requestId, activityCallback);
            PatchProxy.onMethodExit(ValmeDexPageJumper.class, "76");
        }
    } else {
        // Other activities get error -1 here, while nativeSelectSheet and
        // captureVideoForIdentityCreation use error 0 for the same case.
        callback.onError(-1, "cutVideoWithinDuration error", null);
    }

  }



  public BridgeModuleImpl() {
  }
}
