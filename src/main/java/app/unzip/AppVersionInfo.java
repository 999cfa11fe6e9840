/*
 * Reads this app's install time, version code and version name once, when the class is first
 * loaded, and exposes them through static nullable fields and two getters.
 */
package app.unzip;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.bundle2.KxbManager;
import app.config9.LoggerHolder;

import org.jetbrains.annotations.Nullable;

public final class AppVersionInfo {

    @Nullable
    public static Long installTime;
    public static final AppVersionInfo instance;

    @Nullable
    public static Long versionCode;

    @Nullable
    public static String versionName;

    static {
        // KxbManager must already hold the application when this class is first touched; a null
        // application would throw inside the static initializer.
        Application application = KxbManager.INSTANCE.getApplication();
        AppVersionInfo appVersionInfo = new AppVersionInfo();
        instance = appVersionInfo;
        PackageInfo packageInfo;
        try {
            packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LoggerHolder.getLogger().warn("get package info failed", e);
            // A missing package leaves all three fields null instead of failing class loading.
            packageInfo = null;
        }
        installTime = packageInfo == null ? null : Long.valueOf(packageInfo.firstInstallTime);
        // versionCode here is the int field, widened to Long.
        versionCode = packageInfo == null ? null : Long.valueOf(packageInfo.versionCode);
        versionName = packageInfo != null ? packageInfo.versionName : null;
    }

    public final long getVersionCode() {
        Long code = versionCode;
        if (code == null) {
            // An unknown version code reads as 0.
            return 0L;
        }
        return code.longValue();
    }

    @Nullable
    public final String getVersionName() {
        return versionName;
    }
}
