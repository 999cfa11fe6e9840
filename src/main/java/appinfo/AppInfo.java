/*
 * Holds an immutable, Gson-serializable snapshot of one installed package: display name, package
 * name, first-install and last-update times, and whether it is a system app. The nested Companion
 * builds a snapshot from a PackageManager and PackageInfo. When privacy naming is requested, the
 * name is read from the preferences that AppParamsProvider supplies, keyed per package, and the
 * label is loaded from the package manager only on a cache miss. equals and hashCode cover all
 * five fields, so two snapshots of the same app differ once its update time changes.
 */
package appinfo;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import appparams.AppParamsProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppInfo {

    /**
     * Shared instance through which callers reach fromPackageInfo; the marker constructor only
     * forwards to the no-arg one.
     */
    public static final Companion COMPANION = new Companion(null);

    @NotNull public final String getAppName() {
        return this.appName;
    }

    /**
     * The serialized names pin the JSON keys, so renaming a field does not change the JSON format.
     */
    @SerializedName("appName")
    @NotNull
    public final String appName;
    public final long getInstallTs() {
        return this.installTs;
    }

    /**
     * Copied from PackageInfo.firstInstallTime, in milliseconds since the epoch as Android reports
     * it.
     */
    @SerializedName("installTs")
    public final long installTs;
    @NotNull public final String getPackageName() {
        return this.packageName;
    }

    @SerializedName("packageName")
    @NotNull
    public final String packageName;
    public final boolean isSystem() {
        return this.system;
    }

    /**
     * True when the system flag bit is set in the application's flags.
     */
    @SerializedName("system")
    public final boolean system;
    public final long getUpdateTs() {
        return this.updateTs;
    }

    @SerializedName("updateTs")
    public final long updateTs;

    public AppInfo(@NotNull String appName, @NotNull String packageName, long installTs, long updateTs, boolean system) {
        this.appName = appName;
        this.packageName = packageName;
        this.installTs = installTs;
        this.updateTs = updateTs;
        this.system = system;
    }

    @Override
    @NotNull
    public String toString() {
        return "AppInfo(appName=" + this.appName + ", packageName=" + this.packageName + ", installTs=" + this.installTs + ", updateTs=" + this.updateTs + ", system=" + this.system + ")";
    }

    @Override
    public int hashCode() {
        String appName = this.appName;
        // Uses the usual multiply-by-31 hash over the same five fields that equals compares; a
        // null string contributes 0.
        int result = (appName != null ? appName.hashCode() : 0) * 31;
        String packageName = this.packageName;
        result = (result + (packageName != null ? packageName.hashCode() : 0)) * 31;
        // Each long is folded to an int by XOR-ing its high and low 32 bits, as Long.hashCode
        // does; for example, installTs 5 gives 5 ^ 0 = 5, which is added before the next multiply
        // by 31.
        result = ((result + (int) (this.installTs ^ this.installTs >>> 32)) * 31 + (int) (this.updateTs ^ this.updateTs >>> 32)) * 31;
        return result + (this.system ? 1 : 0);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once; otherwise the other object must be an AppInfo that
        // matches on all five fields, with strings compared null-safely.
        if (this != other) {
            if (other instanceof AppInfo) {
                AppInfo that = (AppInfo) other;
                if (Intrinsics.areEqual(this.appName, that.appName) && Intrinsics.areEqual(this.packageName, that.packageName) && this.installTs == that.installTs && this.updateTs == that.updateTs && this.system == that.system) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		@NotNull
		public final AppInfo fromPackageInfo(@NotNull PackageManager pm, @NotNull PackageInfo packageInfo, boolean usePrivacyName) {
        // Without usePrivacyName the name stays empty, and no label is loaded or cached.
        String appName = "";
        if (usePrivacyName) {
            SharedPreferences preferences = AppParamsProvider.INSTANCE.getPreferences();
            // Privacy naming needs the preferences store; when it is unavailable, the call throws
            // IllegalArgumentException instead of falling back to the label.
            if (preferences == null) {
                throw new IllegalArgumentException("sp is null");
            }

            // One cache entry per package; for example, package com.foo maps to key
            // privacy_app_name_com.foo.
            String key = "privacy_app_name_" + packageInfo.packageName;
            appName = preferences.getString(key, "");
            // Load the label once and cache it in the preferences
            if (appName == null || appName.length() == 0) {
                // A stored empty string counts as a miss, so an app whose label loads as empty is
                // loaded again on every call.
                appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                // apply() writes asynchronously, so the value is visible in memory at once but may
                // not be on disk yet.
                preferences.edit().putString(key, appName).apply();
            }
        }

        // flag 1 is ApplicationInfo.FLAG_SYSTEM
        return new AppInfo(appName, packageInfo.packageName, packageInfo.firstInstallTime, packageInfo.lastUpdateTime, (packageInfo.applicationInfo.flags & 1) == 1);
			}
	}
}
