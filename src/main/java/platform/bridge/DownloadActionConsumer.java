/*
 * Handles the permission result that comes before a bridge download request, then starts or
 * controls the download. A denied permission and unmounted external storage are each reported
 * through reportDownloadFailure with a string resource. Null params only show a toast. A START
 * action always creates a new task. Other actions look up an existing task by URL and resume,
 * pause or cancel it. When no task exists, a new one is started whatever the action. All task work
 * goes through the ValmeDexBridgeHandler and the shared DownloadManager instance.
 */
package platform.bridge;

import util.StringUtils2;
import app.bridge.context.BridgeContext;
import app.bridge2.BridgeCallback;
import app.toast2.ToastUtil;
import permission.request.PermissionResult;
import io.reactivex.functions.Consumer;
import app.context.AppContextHolder;

import android.app.Activity;
import android.os.Environment;

import com.kwai.bridge.common.ValmeDexBridgeHandler;
import com.kwai.feature.api.platform.bridge.beans.JsDownloadParams;
import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

public final class DownloadActionConsumer
        implements Consumer {
    public final ValmeDexBridgeHandler bridge;
    public final JsDownloadParams params;
    public final BridgeContext message;
    public final Activity activity;
    public final BridgeCallback callback;

    public DownloadActionConsumer(ValmeDexBridgeHandler bridgeHandler, JsDownloadParams jsDownloadParams, BridgeContext bridgeContext, Activity activity, BridgeCallback bridgeCallback) {
        this.bridge = bridgeHandler;
        this.params = jsDownloadParams;
        this.message = bridgeContext;
        this.activity = activity;
        this.callback = bridgeCallback;
    }


    @Override
    public final void accept(Object object) {
        ValmeDexBridgeHandler bridgeHandler = this.bridge;
        JsDownloadParams jsDownloadParams = this.params;
        BridgeContext bridgeContext = this.message;
        Activity activity = this.activity;
        BridgeCallback bridgeCallback = this.callback;
        PermissionResult permissionResult = (PermissionResult) object;
        if (permissionResult.granted) {
            if (jsDownloadParams != null) {
                // The state string is compared without case against "mounted", which matches
                // Environment.MEDIA_MOUNTED.
                if (!Environment.getExternalStorageState().equalsIgnoreCase("mounted")) {
                    bridgeHandler.reportDownloadFailure(bridgeCallback, jsDownloadParams, AppContextHolder.sContext.getString(2131845365));
                    return;
                }
                boolean isGame = StringUtils2.isEqual(jsDownloadParams.mExtraInfo, "game");
                // A photo is attached only when the activity is the web view activity type checked
                // here and the params carry a photo id. Otherwise it is null.
                QPhoto photo = activity instanceof KwaiYodaWebViewActivity && jsDownloadParams.mPhotoId != null
                        ? (QPhoto) ((KwaiYodaWebViewActivity) activity).getObjectExtra("key_qphoto") : null;
                DownloadManager manager = DownloadManager.getInstance();
                if (jsDownloadParams.mAction == JsDownloadParams.DownloadAction.START) {
                    bridgeHandler.startDownloadTask(bridgeContext, activity, manager, false, isGame, jsDownloadParams, bridgeCallback, photo);
                } else {
                    Integer taskId = DownloadManager.getInstance().getTaskId(jsDownloadParams.mUrl);
                    // A null or zero task id counts as no existing task.
                    if (taskId != null && taskId.intValue() != 0) {
                        DownloadListener listener = bridgeHandler.createDownloadListener(activity, jsDownloadParams, bridgeCallback);
                        // The task's listeners are replaced with one bound to this call's callback
                        // before the action is applied, so the action's events reach this caller.
                        manager.removeListeners(taskId);
                        manager.addListener(taskId, listener);
                        JsDownloadParams.DownloadAction action = jsDownloadParams.mAction;
                        // Actions other than RESUME, PAUSE and STOP change only the listener and
                        // send no command to the task.
                        if (action == JsDownloadParams.DownloadAction.RESUME) {
                            manager.resume(taskId);
                        } else if (action == JsDownloadParams.DownloadAction.PAUSE) {
                            manager.pause(taskId);
                        } else if (action == JsDownloadParams.DownloadAction.STOP) {
                            manager.cancel(taskId);
                        }
                    } else {
                        // With no existing task, even a PAUSE or STOP action starts a new
                        // download.
                        bridgeHandler.startDownloadTask(bridgeContext, activity, manager, false, isGame, jsDownloadParams, bridgeCallback, photo);
                    }
                }
            } else {
                ToastUtil.show(2131887154, 2131839835);
            }
        } else {
            // The denial is reported even when jsDownloadParams is null, since the null check
            // applies only to the granted branch.
            bridgeHandler.reportDownloadFailure(bridgeCallback, jsDownloadParams, activity.getString(2131845369));
        }
    }
}
