// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its display helpers.
package va;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import core.AppContextHolder;

public final class DisplayUtils {
    /** The status bar's height in dp, once it has been read. */
    public static int statusBarHeight;

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static Point getScreenSize(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isTablet() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Puts the close icon at the left or right of its bar. */
    public static void setCloseImagePosition(boolean left, View view) {
        alignView(left, view);
    }

    public static void alignView(boolean left, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = (left ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
            view.setLayoutParams(params);
        }
    }

    /** The text style of the level (the larger the level, the larger the text). */
    public static void applyStyle(TextView view, int level) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + 2 * level);
        }
    }
}
