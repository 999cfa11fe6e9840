/*
 * Applies each animated zoom value to the camera on every animation frame. A frame is skipped
 * unless a preview is running and a camera exists.
 */
package app.qrcode.camera;

import android.animation.ValueAnimator;
import android.hardware.Camera;

import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

public class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final QrCodeScanManager scanManager;

    public ZoomUpdateListener(QrCodeScanManager scanManager) {
        this.scanManager = scanManager;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        CameraPreviewV2 preview = this.scanManager.cameraPreview;

        if (preview != null) {
            if (preview.isPreviewing()) {
                if (this.scanManager.camera != null) {
                    int zoom = ((Integer) animator.getAnimatedValue()).intValue();
                    // Reads the current parameters, changes only the zoom, and writes them back,
                    // so the other camera settings carry over.
                    Camera.Parameters parameters = this.scanManager.camera.getParameters();
                    parameters.setZoom(zoom);
                    this.scanManager.camera.setParameters(parameters);
                }

            }
        }

    }
}
