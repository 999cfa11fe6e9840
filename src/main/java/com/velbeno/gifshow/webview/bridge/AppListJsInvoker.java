/*
 * Bridge handler that answers a web page's request for the installed app list. When access is
 * enabled, it sets result 1 and reads the package list from a shared cache object. If that list is
 * empty, it first loads the list and saves it to shared preferences with the load time. It then
 * copies each package into an AppInfo for Gson serialization. When access is disabled, it sets
 * result 2 with no list, and both cases reply through sendResult.
 */
package com.velbeno.gifshow.webview.bridge;

import access.AppListAccess;
import android.content.Context;

import apps.AppPackageCache;

import com.kuaishou.client.log.packages.nano.ClientBase;
import com.kwai.yoda.bridge.YodaBaseWebView;

import prefs.EditorCompat;
import prefs.PrefsProvider;

import java.util.ArrayList;
import java.util.List;

import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

import gson.shared.GsonHolder;

import android.content.SharedPreferences;

import service.ServiceLocator;

/**
 * 获取App列表Jsb工具类
 */

public class AppListJsInvoker extends BridgeFunction {
    public static class AppInfo {
        @com.google.gson.annotations.SerializedName("name")
        public String name;

        @com.google.gson.annotations.SerializedName("packageName")
        public String packageName;

        @com.google.gson.annotations.SerializedName("versionName")
        public String versionName;

        /**
         * The JSON key is the exact string shown, so the page must read that key to get the
         * version code.
         */
        @com.google.gson.annotations.SerializedName("versionCoe")
        public int versionCode;

        @com.google.gson.annotations.SerializedName("system")
        public boolean system;

        @com.google.gson.annotations.SerializedName("running")
        public boolean running;

        @com.google.gson.annotations.SerializedName("firstInstallationTimestamp")
        public long firstInstallationTimestamp;

        /**
         * Copies each listed field from the package record unchanged.
         */
        public AppInfo(ClientBase.ApplicationPackage item) {
            packageName = item.packageName;
            versionName = item.versionName;
            versionCode = item.versionCode;
            system = item.system;
            running = item.running;
            firstInstallationTimestamp = item.firstInstallationTimestamp;
        }
    }

    public static class AppListResult extends BridgeResult {
        @com.google.gson.annotations.SerializedName("appList")
        public List<AppInfo> mAppList;
    }

    @Override
    public void handle(YodaBaseWebView yodaBaseWebView, String str, String str2, String str3, String str4) throws Exception {
        AppListResult appListResult = new AppListResult();
        if (AppListAccess.isEnabled()) {
            appListResult.mResult = 1;
            List<ClientBase.ApplicationPackage> packages;
            // The cache object is also the lock, so the check, load and save below run for one
            // caller at a time, and two concurrent requests cannot both load.
            AppPackageCache instance = ((AppPackageCache) ServiceLocator.get(-587602830));
            synchronized (instance) {
                // A null list and an empty list both cause a reload, so if loading keeps returning
                // an empty list, every call loads and saves again.
                if ((instance.packages == null) || instance.packages.isEmpty()) {
                    instance.packages = instance.loadPackages();
                    // One timestamp goes into both the cache field and the saved preferences, so
                    // the two always agree.
                    long updateTime = instance.updateTime = System.currentTimeMillis();
                    // persist the fresh list together with the time it was loaded
                    SharedPreferences preferences = PrefsProvider.getSharedPreferences(instance.context, "APP_SP", Context.MODE_PRIVATE);
                    String json = GsonHolder.GSON.toJson(instance.packages);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("K_APP_PC", json);
                    editor.putLong("K_APP_TM", updateTime);
                    EditorCompat.apply(editor);
                }
                // Only the reference is read under the lock; the copy below runs after the lock is
                // released.
                packages = instance.packages;
            }
            // The list is presized to the package count; for example, 40 packages give 40 AppInfo
            // entries in the same order.
            appListResult.mAppList = new ArrayList<>(packages.size());
            for (ClientBase.ApplicationPackage item : packages) {
                appListResult.mAppList.add(new AppInfo(item));
            }
        } else {
            appListResult.mResult = 2;
        }
        // Reached in both branches; str, str2 and str4 are passed on, and null fills the slot
        // after str2.
        sendResult(yodaBaseWebView, appListResult, str, str2, null, str4);
    }
}
