/*
 * Asks for camera permission when bound. Once that request ends in any way, it signals the camera
 * presenter through the shared "KEY_REQUEST_CAMERA_PERMISSION" subject.
 */
package qrcode2;

import permission.request.PermissionResult;
import android.app.Activity;

import schedulers.AppSchedulers;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.ui.popupmanager.dialog.StoragePermissionHelper;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.internal.functions.Functions;

import io.reactivex.Observable;

import app.dialog2.ActivityPathMapper;
import app.dialog2.PermissionDialogConsumer;

/**
 * 权限检测
 */
public class CameraPermissionPresenter extends PresenterV2 {

    public io.reactivex.subjects.Subject<Object> permissionSignal;

    @Override
    public void doInject() {
        permissionSignal = (io.reactivex.subjects.Subject<Object>) injectByKey("KEY_REQUEST_CAMERA_PERMISSION");
    }

    /**
     * 相机权限申请
     */
    @Override
    public void onBind() {
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        // When the permission is already held, a granted result is emitted at once. Otherwise a
        // PermissionDialogConsumer source, subscribed on the main scheduler, is flat-mapped
        // through ActivityPathMapper. doFinally fires on completion, error or disposal, so the
        // signal goes out whether or not access was granted. Both the outcome and any error are
        // dropped by the empty consumers.
        addToAutoDisposes((StoragePermissionHelper.hasPermissions(activity, "android.permission.CAMERA")
                ? Observable.just(new PermissionResult("android.permission.CAMERA", true))
                : Observable.create(new PermissionDialogConsumer(activity, 2131823534, 2131831919)).subscribeOn(AppSchedulers.MAIN)
                .flatMap(new ActivityPathMapper(activity, "android.permission.CAMERA"))).doFinally(new CloseSignalRunnable(this))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
    }

}
