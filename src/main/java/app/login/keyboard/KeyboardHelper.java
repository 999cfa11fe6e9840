package app.login.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import util.DimensionUtils;

/**
 * Shows and hides the soft keyboard for the login pages. A delayed show waits in pendingKeyboards;
 * clearing that list cancels the shows still waiting.
 */
public final class KeyboardHelper {

    public static final KeyboardHelper INSTANCE = new KeyboardHelper();

    public static final List<Runnable> pendingKeyboards = new ArrayList<>();

    private KeyboardHelper() {
    }

    public void showKeyboard(Context context, View view) {
        showKeyboard(context, view, false);
    }

    /** Focuses the view and shows the keyboard for it; when delayed, once the view is attached. */
    public void showKeyboard(Context context, View view, boolean delayed) {
        DimensionUtils.showSoftInput(context, view, delayed);
    }

    /** Shows the keyboard for the view after delayMillis, unless the page cleared it meanwhile. */
    public void showSoftInput(Activity activity, View view, int delayMillis) {
        if (activity == null || view == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (pendingKeyboards.remove(this) && !activity.isFinishing()) {
                    DimensionUtils.showSoftInput(activity, view, false);
                }
            }
        };
        pendingKeyboards.add(show);
        view.postDelayed(show, delayMillis);
    }

    /** Hides the keyboard shown for the view; with clearFocus the view also gives up focus. */
    public void hideKeyboard(Context context, View view, boolean clearFocus) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (clearFocus) {
            view.clearFocus();
        }
    }

    /** Hides the keyboard of the activity, from the given focused view or else its window. */
    public void hideSoftInput(Activity activity, View focus) {
        if (activity == null) {
            return;
        }
        if (focus != null) {
            hideKeyboard(activity, focus, false);
        } else {
            DimensionUtils.hideSoftInput(activity);
        }
    }
}
