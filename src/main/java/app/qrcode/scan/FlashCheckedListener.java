/*
 * Reacts to the flash checkbox being toggled. When the scan page has a preview controller, it
 * updates the label text and stores the checked state in the controller's notifyPaused flag. It
 * also switches the camera flash if the camera is ready, then emits true on the torch subject,
 * which FlashVisibilityConsumer handles.
 */
package app.qrcode.scan;

import android.widget.CompoundButton;

import qrscan.ScanPageProvider;

import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.LightLevelDetector;

public final
class FlashCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FlashLightPresenter presenter;

    public FlashCheckedListener(FlashLightPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ScanPageProvider qrCodeManagerDelegate = this.presenter.qrcodeManagerDelegate;
        // Without a preview controller the toggle changes nothing, not even the label or the torch
        // subject.
        if (qrCodeManagerDelegate.getPreviewController() != null) {
            if (isChecked) {
                this.presenter.flashTextView.setText(2131841914);
                LightLevelDetector lightLevelDetector = this.presenter.qrcodeManagerDelegate.getPreviewController();
                // notifyPaused holds the flash state; FlashVisibilityConsumer restores the
                // checkbox from it.
                lightLevelDetector.notifyPaused = true;
                CameraPreviewV2 cameraPreview = lightLevelDetector.cameraPreview;
                // If the camera is not ready, the flag and label still change but the hardware
                // flash is not switched.
                if (cameraPreview.isCameraReady()) {
                    cameraPreview.flashController.switchFlash(cameraPreview.camera, true);
                }
            } else {
                this.presenter.flashTextView.setText(2131841915);
                LightLevelDetector lightLevelDetector2 = this.presenter.qrcodeManagerDelegate.getPreviewController();
                lightLevelDetector2.notifyPaused = false;
                CameraPreviewV2 cameraPreview2 = lightLevelDetector2.cameraPreview;
                if (cameraPreview2.isCameraReady()) {
                    cameraPreview2.flashController.switchFlash(cameraPreview2.camera, false);
                }
            }
            // Emitting true re-runs FlashVisibilityConsumer, which sets the checkbox to
            // notifyPaused. That value now equals isChecked, so CompoundButton does not call this
            // listener again.
            this.presenter.qrcodeManagerDelegate.getTorchSubject().onNext(true);
        }
    }
}
