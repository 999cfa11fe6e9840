package ui;

import android.content.Context;
import android.view.View;

import util.DimensionUtils;

/** Layout helpers for full-screen pages. */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Moves a full-screen page's content below the status bar: its top padding grows by the
     * status bar's height.
     */
    public static void adjust(Context context, View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DimensionUtils.getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
