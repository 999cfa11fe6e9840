/*
 * Shows toasts with the context held by AppContextHolder, posting each onto a main-thread handler
 * so any thread may call it. Most overloads end in show(text), and no overload reads its style
 * argument.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.context.AppContextHolder;

/**
 * Shows short toasts on the main thread. The style id some callers pass names the toast's look;
 * the text is what is shown.
 */
public final class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    public static void show(String text) {
        Context context = AppContextHolder.getContext();
        // With no context yet, or with a null or empty text, the toast is dropped silently and
        // nothing is queued.
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        // The lambda captures context and text as they are at call time.
        handler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int style, String text) {
        show(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int style, String text, boolean longer) {
        Context context = AppContextHolder.getContext();
        if (context == null || text == null || text.isEmpty()) {
            return;
        }
        // This overload repeats show's guard rather than calling it, since show always uses
        // LENGTH_SHORT. longer picks LENGTH_LONG.
        handler.post(() -> Toast.makeText(context, text, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    public static void showToast(int style, int textRes) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // getString runs on the calling thread, so an unknown resource id throws there before
            // anything is posted.
            show(context.getString(textRes));
        }
    }

    /** Shows the string resource formatted with the argument. */
    public static void showToast(int style, int formatRes, String arg) {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // For example, a format "Saved %s" with arg "a.mp4" shows "Saved a.mp4".
            show(context.getString(formatRes, arg));
        }
    }

    public static void showSuccessToast(String text) {
        show(text);
    }
}
