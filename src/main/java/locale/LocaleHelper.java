/*
 * Reads the first locale of the app context's configuration.
 */
package locale;

import android.content.Context;

import java.util.Locale;

import app.context.AppContextHolder;

/** The locale the app shows its text in. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Locale current() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            // Without an app context yet, the JVM default locale stands in.
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
