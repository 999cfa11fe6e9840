package apps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.kuaishou.client.log.packages.nano.ClientBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The installed apps, read once and kept with the time they were read (callers lock this cache
 * while they fill or read it).
 */
public class AppPackageCache {
    public final Context context;
    public List<ClientBase.ApplicationPackage> packages;
    public long updateTime;

    public AppPackageCache(Context context) {
        this.context = context;
    }

    /** Reads the installed apps: name, version, whether system app, running, first install time. */
    public List<ClientBase.ApplicationPackage> loadPackages() {
        PackageManager packageManager = context.getPackageManager();
        Set<String> running = new HashSet<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes =
                activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) {
                    for (String name : process.pkgList) {
                        running.add(name);
                    }
                }
            }
        }
        List<ClientBase.ApplicationPackage> result = new ArrayList<>();
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            ClientBase.ApplicationPackage item = new ClientBase.ApplicationPackage();
            item.packageName = info.packageName;
            item.versionName = info.versionName != null ? info.versionName : "";
            item.versionCode = info.versionCode;
            item.system = info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            item.running = running.contains(info.packageName);
            item.firstInstallationTimestamp = info.firstInstallTime;
            result.add(item);
        }
        return result;
    }
}
