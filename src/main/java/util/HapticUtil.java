package util;

import android.content.Context;
import android.os.Vibrator;

/**
 * Short vibration as touch feedback, from a screen's context.
 */
public final class HapticUtil {
    private HapticUtil() {
    }

    /**
     * Vibrates for the given milliseconds; a null context or a device without a vibrator does
     * nothing.
     */
    public static void vibrate(Context context, long durationMs) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(durationMs);
        }
    }
}
