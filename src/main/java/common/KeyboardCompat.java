package common;

import android.app.Activity;
import android.os.Build;

/** Whether the keyboard may be followed through window insets animations. */
public final class KeyboardCompat {
    public static final KeyboardCompat INSTANCE = new KeyboardCompat();

    private KeyboardCompat() {
    }

    /**
     * Insets animations are off before API 30, without an activity, and in multi-window or
     * freeform mode, where the window does not move with the keyboard.
     */
    public boolean isInsetsAnimationDisabled(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || activity == null || WindowModeUtils.isMultiWindow(activity);
    }
}
