/*
 * Final action of the permission stream: pushes a fresh object into the permission subject, which
 * QrCameraPresenter reads as a cue to open the camera.
 */
package qrcode2;

/**
 * 权限弹窗信号执行
 */
public final class CloseSignalRunnable implements io.reactivex.functions.Action {

    public final CameraPermissionPresenter presenter;

    public CloseSignalRunnable(CameraPermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.permissionSignal.onNext(new Object());
    }
}
