package apptitle;

import android.content.Context;

/** The app's title as launchers show it: its application label. */
public final class AppTitleProvider {
    private AppTitleProvider() {
    }

    public static String getTitle(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
