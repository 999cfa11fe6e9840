package app.upslide;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import app.context.AppContextHolder;

/**
 * Sizes of pages and popups on a tablet: they take the width of the screen's short side, centred,
 * and the screen's height. sourceWidth and targetWidth are the screen width and that page width
 * when the class is first used; the page-open animation, which starts from the page's place in the
 * wider screen, is on when they differ.
 */
public final class TabletConfig {

    public static final TabletConfig instance = new TabletConfig();

    public static final int sourceWidth;
    public static final int targetWidth;
    public static final boolean animEnabled;

    static {
        DisplayMetrics metrics = metrics();
        sourceWidth = metrics.widthPixels;
        targetWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        animEnabled = sourceWidth > targetWidth;
    }

    private TabletConfig() {
    }

    /** The page width in px: the screen's short side. */
    public int getWidth() {
        DisplayMetrics metrics = metrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** The page height in px: the screen's height. */
    public int getHeight() {
        return metrics().heightPixels;
    }

    /** On a tablet, narrows the dialog's window to the page width, centred, at full height. */
    public static void applyTo(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null || !UpSlideManager.isTablet()) {
            return;
        }
        window.setLayout(instance.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        int verticalGravity = window.getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
        window.setGravity(Gravity.CENTER_HORIZONTAL | verticalGravity);
    }

    private static DisplayMetrics metrics() {
        return AppContextHolder.getApplication().getResources().getDisplayMetrics();
    }
}
