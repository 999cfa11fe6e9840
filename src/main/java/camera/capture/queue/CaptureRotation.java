/*
 * Applies a new target rotation to a CameraX use-case config builder and, on a quarter-turn
 * change, swaps the width and height of any target resolution already set.
 */
package camera.capture.queue;

import android.util.Size;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class CaptureRotation {
    public static void applyRotation(
            @androidx.annotation.NonNull UseCaseConfig.Builder<?, ?, ?> builder, int targetRotation) {
        ImageOutputConfig existing = (ImageOutputConfig) builder.getUseCaseConfig();
        // -1 is the default returned when no target rotation is set.
        int existingRotation = existing.getTargetRotation(-1);
        if (existingRotation == -1 || existingRotation != targetRotation) {
            ((ImageOutputConfig.Builder<?>) builder).setTargetRotation(targetRotation);
        }
        // The resolution is only adjusted when both rotations are known and differ.
        if (existingRotation == -1
                || targetRotation == -1
                || existingRotation == targetRotation) {
            return;
        }
        int relativeRotation = androidx.camera.core.impl.utils.CameraOrientationUtil.surfaceRotationToDegrees(existingRotation);
        int rotationDegrees = androidx.camera.core.impl.utils.CameraOrientationUtil.surfaceRotationToDegrees(targetRotation);
        // Swap the target resolution when the rotation changes by 90 or 270 degrees
        if (Math.abs(rotationDegrees - relativeRotation) % 180 == 90) {
            // From ROTATION_0 (0°) to ROTATION_270 (270°), |270 - 0| % 180 = 90, so 1920x1080
            // becomes 1080x1920.
            Size existingSize = existing.getTargetResolution(null);
            if (existingSize != null) {
                ((ImageOutputConfig.Builder<?>) builder).setTargetResolution(
                        new Size(existingSize.getHeight(), existingSize.getWidth()));
            }
        }
    }
}
