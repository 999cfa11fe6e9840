package statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import util.DimensionUtils;

/**
 * Status bar colour, text colour and immersive layout for an activity's window.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return DimensionUtils.getStatusBarHeight(context);
    }

    /**
     * Pushes the view's content below the status bar by adding the bar's height to its top padding.
     */
    public static void fitStatusBar(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Dark status bar text needs API 23, so immersive bars are only used from there on. */
    public static boolean isImmersiveEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Whether the activity's content is laid out under a translucent or see-through status bar. */
    public static boolean isTranslucent(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        Window window = activity.getWindow();
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            return true;
        }
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }

    public static void setStatusBar(Activity activity, int color, boolean darkText) {
        setStatusBar(activity, color, darkText, false);
    }

    /**
     * Sets the bar's colour and text colour; an immersive bar lets the content draw under it.
     */
    public static void setStatusBar(Activity activity, int color, boolean darkText, boolean immersive) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkText && isImmersiveEnabled()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * A page can style its bar when its content lies under a see-through bar (and API allows): a
     * translucent bar, or an app that targets Android 15 on it, whose windows are laid out edge to edge.
     */
    public static boolean isSupported(Activity activity) {
        return isImmersiveEnabled() && (isTranslucent(activity) || (activity != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.VANILLA_ICE_CREAM));
    }

    /** Styles the bar of a page laid under it, keeping that layout: its colour and text colour. */
    public static void setStyle(Activity activity, int color, boolean darkText) {
        setStatusBar(activity, color, darkText, true);
    }
}
