/*
 * Runs the back camera behind the QR scan screen. The open Camera lives on the manager fragment,
 * which FragmentLifecycleConsumer also reads, while this presenter holds the preview view. The
 * camera opens on a permission signal or a resume and is released on pause or unbind. Each open
 * attempt reports success or failure on cameraInitSubject. doInject and doBindView must have
 * filled the fields before onBind subscribes.
 */
package qrcode2;

import android.hardware.Camera;
import android.view.View;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;

import app.context.AppContextHolder;

import util.ViewFinder;

/**
 * 相机预览
 */
public class QrCameraPresenter extends PresenterV2 {

    public CameraPreviewV2 cameraPreview;

    public QRCodeManagerFragment managerFragment;

    public io.reactivex.subjects.Subject<Object> permissionRequest;

    public io.reactivex.subjects.Subject<Boolean> cameraInitSubject;

    @Override
    public void onUnbind() {
        releaseCamera();
    }

    @Override
    public void onBind() {
        addToAutoDisposes(permissionRequest.subscribe( new CameraOpenConsumer(this)));
        addToAutoDisposes(managerFragment.lifecycle().subscribe( new FragmentLifecycleConsumer(this)));
    }

    public final void openCamera() {
        // Does nothing when a camera is already held, so a permission signal and a resume arriving
        // together open only one camera.
        if (managerFragment.getCamera() == null) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                // Only the first back-facing camera is tried, and the method returns after it
                // whether or not it opened. With no back camera, nothing is emitted on
                // cameraInitSubject.
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    // 初始化结果：仅在捕获到异常时为 false
                    boolean success = true;
                    try {
                        managerFragment.setCamera(Camera.open(i));
                        cameraPreview.setCamera(managerFragment.getCamera());
                        if (managerFragment.getCamera() != null) {
                            managerFragment.getCamera().stopPreview();
                        }
                        cameraPreview.startPreview();
                    } catch (Exception e) {
                        e.printStackTrace();
                        success = false;
                    } finally {
                        // Placed in finally so each attempt emits exactly one result, true or
                        // false.
                        this.cameraInitSubject.onNext(success);
                    }
                    return;
                }
            }
        }
    }

    public final void releaseCamera() {
        // Does nothing without a camera, so pause followed by unbind causes no second release. The
        // preview is stopped and detached before the camera is released. The reference is cleared
        // even if release throws, letting a later openCamera start over.
        if (managerFragment.getCamera() != null) {
            cameraPreview.stopPreview();
            cameraPreview.setCamera(null);
            try {
                managerFragment.getCamera().release();
            } catch (Exception exception) {
                ExceptionHandler.handleException(AppContextHolder.appContext, exception);
            }
            managerFragment.setCamera(null);
        }
    }

    @Override
    public void doInject() {
        managerFragment = (QRCodeManagerFragment) inject(QRCodeManagerFragment.class);
        permissionRequest = (io.reactivex.subjects.Subject<Object>) injectByKey("KEY_REQUEST_CAMERA_PERMISSION");
        cameraInitSubject = (io.reactivex.subjects.Subject<Boolean>) injectByKey("KEY_QRCODE_CAMERA_INIT");
    }

    @Override
    public void doBindView(View rootView) {
        cameraPreview = (CameraPreviewV2) ViewFinder.findViewById(rootView, R.id.camera_preview_layout);
        ViewFinder.setOnClickListener(rootView, new BackClickListener(this), R.id.back_iv);
    }

}
