/*
 * Keeps the Camera1 flash state for one session. It converts between the camera's flash parameter
 * strings and FlashMode values, loads the supported list on reset and applies requested modes
 * through the session's parameters. setFlashMode writes only a supported mode, or falls back to
 * off when neither the request nor the current mode is supported.
 */
package camera3;

import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import java.util.List;

public final class FlashControllerImpl implements FlashController {
    public final Camera1Session session;
    public FlashController.FlashMode flashMode = FlashController.FlashMode.FLASH_MODE_OFF;
    /**
     * Empty until reset loads the device list, so hasFlash is false before then.
     */
    public FlashController.FlashMode[] supportedFlashModes = new FlashController.FlashMode[0];

    public FlashControllerImpl(@NonNull Camera1Session camera1Session) {
        this.session = camera1Session;
    }

    @NonNull
    public static FlashController.FlashMode fromFlashValue(@NonNull String str) {
        int index;
        // String-to-index first, then index-to-enum below; "off" and any unrecognised string
        // (index -1) both end as FLASH_MODE_OFF.
        switch (str) {
            case "on":
                index = 1;
                break;
            case "off":
                index = 0;
                break;
            case "auto":
                index = 2;
                break;
            case "torch":
                index = 3;
                break;
            case "red-eye":
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        return index != 1 ? index != 2 ? index != 3 ? index != 4 ? FlashController.FlashMode.FLASH_MODE_OFF : FlashController.FlashMode.FLASH_MODE_RED_EYE : FlashController.FlashMode.FLASH_MODE_TORCH : FlashController.FlashMode.FLASH_MODE_AUTO : FlashController.FlashMode.FLASH_MODE_ON;
    }

    @NonNull
    public static String toFlashValue(@NonNull FlashController.FlashMode flashMode) {
        // Any mode not listed here, including off, is written as "off".
        switch (flashMode) {
            case FLASH_MODE_ON:
                return "on";
            case FLASH_MODE_TORCH:
                return "torch";
            case FLASH_MODE_AUTO:
                return "auto";
            case FLASH_MODE_RED_EYE:
                return "red-eye";
            default:
                return "off";
        }
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.FlashController
    @NonNull
    public FlashController.FlashMode getFlashMode() {
        return this.flashMode;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.FlashController
    @NonNull
    public FlashController.FlashMode[] getSupportedFlashModes() {
        return this.supportedFlashModes;
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.FlashController
    @NonNull
    public boolean hasFlash() {
        FlashController.FlashMode[] flashModeArr = this.supportedFlashModes;
        if (flashModeArr.length == 0) {
            return false;
        }
        // A single entry counts only when it is not off; e.g. ["off"] gives false, while ["torch"]
        // or ["off", "torch"] gives true.
        return flashModeArr.length > 1 || (flashModeArr.length == 1 && flashModeArr[0] != FlashController.FlashMode.FLASH_MODE_OFF);
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.FlashController
    public void reset() {
        Log.i("Camera1FlashController", "reset");
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        if (cameraParameters == null) {
            return;
        }
        // The mode field goes back to off without writing the flash parameter; if parameters are
        // unavailable it is left as it was.
        this.flashMode = FlashController.FlashMode.FLASH_MODE_OFF;
        try {
            List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
            // A null list or a RuntimeException keeps the previously loaded supported modes.
            if (supportedFlashModes != null) {
                FlashController.FlashMode[] flashModeArr = new FlashController.FlashMode[supportedFlashModes.size()];
                int index = 0;
                for (String str : supportedFlashModes) {
                    flashModeArr[index] = fromFlashValue(str);
                    index++;
                }
                this.supportedFlashModes = flashModeArr;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override // com.kwai.camerasdk.videoCapture.cameras.FlashController
    public void setFlashMode(@NonNull FlashController.FlashMode flashMode) {
        // Re-requesting the current mode does nothing.
        if (this.flashMode == flashMode) {
            return;
        }
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        if (cameraParameters == null) {
            return;
        }
        Log.i("Camera1FlashController", "setFlashInternal:" + flashMode);
        boolean changed = false;
        String flashValue = toFlashValue(flashMode);
        List<String> supportedFlashModes = cameraParameters.getSupportedFlashModes();
        // A supported request is written and recorded.
        if (supportedFlashModes != null && supportedFlashModes.contains(flashValue)) {
            cameraParameters.setFlashMode(flashValue);
            this.flashMode = flashMode;
            changed = true;
        } else {
            // For an unsupported request the current mode is kept if the device supports it, e.g.
            // torch active and red-eye requested but not listed leaves torch in place and writes
            // nothing; otherwise flash is forced off.
            String flashValue2 = toFlashValue(this.flashMode);
            if (supportedFlashModes == null || !supportedFlashModes.contains(flashValue2)) {
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                this.flashMode = FlashController.FlashMode.FLASH_MODE_OFF;
                changed = true;
            }
        }
        // Parameters are applied only when something was set.
        if (changed) {
            Log.i("Camera1FlashController", "setFlashMode mode = " + this.flashMode);
            this.session.applyParameters(cameraParameters);
        }
    }
}
