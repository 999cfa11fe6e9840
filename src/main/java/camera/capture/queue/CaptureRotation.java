package camera.capture.queue;

import android.util.Size;

import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.w_2;

public final class CaptureRotation {
    public static void applyRotation(
            @androidx.annotation.NonNull n0_2.a_2<?, ?, ?> builder, int targetRotation) {
        w_2 existing = (w_2) builder.u();
        int existingRotation = existing.z(-1);
        // The target rotation is written when none was set or when it differs, including a target
        // of -1.
        if (existingRotation == -1 || existingRotation != targetRotation) {
            ((w_2.a_2) builder).c(targetRotation);
        }
        // The size is swapped only when both rotations are set and differ; a first assignment
        // keeps the configured size.
        if (existingRotation == -1
                || targetRotation == -1
                || existingRotation == targetRotation) {
            return;
        }
        int relativeRotation = androidx.camera.core.impl.utils.CameraOrientationUtil.surfaceRotationToDegrees(existingRotation);
        int rotationDegrees = androidx.camera.core.impl.utils.CameraOrientationUtil.surfaceRotationToDegrees(targetRotation);
        // Swap the target resolution when the rotation changes by 90 or 270 degrees
        if (Math.abs(rotationDegrees - relativeRotation) % 180 == 90) {
            Size existingSize = existing.J(null);
            if (existingSize != null) {
                ((w_2.a_2) builder).s(
                        new Size(existingSize.getHeight(), existingSize.getWidth()));
            }
        }
    }
}
