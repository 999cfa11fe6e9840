/*
 * Looks up the installed version name of the package com.tencent.mobileqq and compares its first
 * two dot-separated numbers against 4.1. Every failure along the way leaves the result false.
 */
package app.compat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.startup2.LogOptFlag;

public final class QqVersionChecker {
    // True when QQ is installed with version 4.1 or later.
    public static boolean isQqVersionSupported(Context context) {
        boolean supported = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo("com.tencent.mobileqq", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A missing package is caught above and leaves packageInfo null, so the method returns
            // false.
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                try {
                    String[] split = versionName.split("\\.");
                    // A major version above 4 skips both checks, and a major of 4 needs a minor of
                    // at least 1. For example, "3.9" and "4.0.2" give false, while "4.1" and "5.0"
                    // give true.
                    if (Integer.parseInt(split[0]) <= 4) {
                        if (Integer.parseInt(split[0]) != 4) {
                            return supported;
                        }
                        if (Integer.parseInt(split[1]) < 1) {
                            return supported;
                        }
                    }
                    supported = true;
                } catch (Exception e) {
                    // A non-numeric part, a one-part name such as "4" (split[1] is out of range)
                    // or a null version name throws here and keeps the result false.
                    e.printStackTrace();
                }
            }
        } catch (Throwable th) {
            Log.getStackTraceString(th);
            // The stack trace is printed only when LogOptFlag.logOptFlag is nonzero.
            if (LogOptFlag.logOptFlag != 0) {
                th.printStackTrace();
            }
        }
        return supported;
    }
}
