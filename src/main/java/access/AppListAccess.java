package access;

import android.content.Context;
import android.content.pm.PackageManager;

import app.context.AppContextHolder;

/**
 * Whether the app may read the list of installed apps: only when it holds the permission to see
 * all packages.
 */
public final class AppListAccess {
    private AppListAccess() {
    }

    public static boolean isEnabled() {
        Context context = AppContextHolder.getContext();
        return context != null && context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES")
                == PackageManager.PERMISSION_GRANTED;
    }
}
