/*
 * Looks up an installed package's ApplicationInfo through the package manager of the context
 * stored in AppContextHolder.sContext.
 */
package com.kwai.performance.fluency.ipcproxy.lib;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.context.AppContextHolder;

/** The app's package manager calls, made through the application's PackageManager. */
public final class PackageManagerProxy {
    private PackageManagerProxy() {
    }

    public static ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // An unknown package makes getApplicationInfo throw NameNotFoundException, which reaches
        // the caller unchanged.
        return AppContextHolder.sContext.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
