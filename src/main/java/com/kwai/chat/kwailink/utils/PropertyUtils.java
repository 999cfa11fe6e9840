package com.kwai.chat.kwailink.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import app.context.AppContextHolder;

/** Properties of the running app that the link client stores beside its data. */
public final class PropertyUtils {

    private PropertyUtils() {
    }

    /** The installed version name, or "" when it can't be read. */
    public static String getAppVersion() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
