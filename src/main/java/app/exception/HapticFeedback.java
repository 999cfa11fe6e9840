package app.exception;

import android.content.Context;
import android.os.Vibrator;

/**
 * Short vibrations for touch feedback, such as a drag handle reaching its limit. With throttle
 * set, a request within 300 ms of the last vibration is dropped, so a handle held at its limit
 * does not buzz on every move event.
 */
public final class HapticFeedback {

    public static long lastVibrateTime = 0;

    private HapticFeedback() {
    }

    public static void vibrate(long millis, boolean throttle) {
        long now = AppContext.nowMillis();
        if (throttle && now - lastVibrateTime < 300) {
            return;
        }
        lastVibrateTime = now;
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
