/*
 * Runnable tied to one camera state and to the controller's state callback. When it runs in
 * preview state, it re-applies the controller's last requested preview resolution if that no
 * longer matches the crop size.
 */
package app.camera3;

import app.camera2.PreviewSize;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public final class PreviewResolutionUpdater implements Runnable {
    public final CameraControllerImpl.CameraStateCallback owner;
    public final CameraController.CameraState state;

    public PreviewResolutionUpdater(CameraControllerImpl.CameraStateCallback owner, CameraController.CameraState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        // Any other state makes run do nothing, and a null last resolution is skipped as well.
        if (this.state == CameraController.CameraState.PreviewState) {
            CameraControllerImpl controller = this.owner.this$0;
            PreviewSize lastResolution = controller.lastUpdatePreviewResolution;
            // Once preview is running, re-apply a requested resolution that differs from the current crop size
            if (lastResolution != null && !lastResolution.equals(controller.previewCropSize)) {
                controller.updatePreviewResolution(controller.lastUpdatePreviewResolution);
            }
        }
    }
}
