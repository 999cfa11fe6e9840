package monitorbase;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The app's details as the performance monitors report them.
 */
public final class AppInfo {
    private static volatile String versionName;

    private AppInfo() {
    }

    /** The installed version name, or "" before the monitors are set up. */
    public static String getVersionName() {
        String name = versionName;
        if (name != null) {
            return name;
        }
        Application app = AppContext.getApplication();
        if (app == null) {
            return "";
        }
        try {
            name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        }
        versionName = name == null ? "" : name;
        return versionName;
    }
}
