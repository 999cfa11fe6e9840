package com.kwai.performance.fluency.ipcproxy.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import app.context.AppContextHolder;

/** The app's telephony and package-manager queries, made through the application's services. */
public final class SystemServiceProxy {
    private SystemServiceProxy() {
    }

    /** The current network's MCC+MNC; "" without a telephony service. */
    public static String getNetworkOperator() {
        TelephonyManager manager = telephony();
        String operator = manager == null ? null : manager.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    /** The SIM's MCC+MNC; "" without a telephony service. */
    public static String getSimOperator() {
        TelephonyManager manager = telephony();
        String operator = manager == null ? null : manager.getSimOperator();
        return operator == null ? "" : operator;
    }

    public static PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return AppContextHolder.sContext.getPackageManager().getPackageInfo(packageName, flags);
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) AppContextHolder.sContext.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
