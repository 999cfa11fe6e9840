package app.helper;

import android.content.Context;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

import app.context.AppContextHolder;
import app.exception.LocaleUtils;

/** Resource values read from the application context. */
public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContextHolder.getContext(), colorRes);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * AppContextHolder.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The string stringRes as shown in the app's current language. */
    public static String getCurKwaiLanguageShowName(int stringRes) {
        Context context = AppContextHolder.getContext();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(LocaleUtils.getCurrentLocale());
        return context.createConfigurationContext(configuration).getString(stringRes);
    }

    public static String getString(int stringRes) {
        return AppContextHolder.getContext().getString(stringRes);
    }
}
