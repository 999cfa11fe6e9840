package app.helper;

import androidx.core.content.ContextCompat;

import app.context.AppContextHolder;

/** Resource values read from the application context. */
public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContextHolder.getContext(), colorRes);
    }

    public static int dpToPx(float dp) {
        return display.DisplayUtils.dpToPx(AppContextHolder.getContext(), dp);
    }

    public static String getString(int stringRes) {
        return AppContextHolder.getContext().getString(stringRes);
    }
}
