package editorutil;

import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

/** Follows the keyboard through window insets animations (API 30 and later). */
public final class InsetsAnimationHelper {
    private InsetsAnimationHelper() {
    }

    /** The window lays out under the keyboard, and the callback moves the content with it. */
    public static void setup(Window window, View root, View content, WindowInsetsAnimationCompat.Callback callback) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        ViewCompat.setWindowInsetsAnimationCallback(root, callback);
    }
}
