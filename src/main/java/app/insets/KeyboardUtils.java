package app.insets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import org.jetbrains.annotations.NotNull;

/**
 * Soft keyboard helpers for search inputs and pausing screens.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Focuses the view and toggles the soft keyboard for it. */
    public static void toggleKeyboard(@NotNull View view) {
        view.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /** Hides the soft keyboard of the activity's window. */
    public static void hideKeyboard(@NotNull Activity activity) {
        if (activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        WindowCompat.getInsetsController(activity.getWindow(), decorView).hide(WindowInsetsCompat.Type.ime());
    }
}
