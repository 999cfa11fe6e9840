package qrscan;

import android.hardware.Camera;

import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.LightLevelDetector;

import io.reactivex.subjects.Subject;

import scanparam.ScanParam;

/**
 * What a scan page (QRCodeManagerFragment) gives its child fragments and presenters: the camera
 * and its preview, the scan parameters and the page's signals.
 */
public interface ScanPageProvider {
    Subject<Boolean> getPermissionSubject();

    Subject<Boolean> getReadySubject();

    Camera getCamera();

    LightLevelDetector getPreviewController();

    Subject<Object> getScanResultSubject();

    Subject<Boolean> getTorchSubject();

    ScanParam getScanParam();

    CameraPreviewV2 getCameraPreview();

    ScanPageController getPresenterController();
}
