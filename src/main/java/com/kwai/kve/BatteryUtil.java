/*
 * Caches battery level, charging, power-save and thermal state in static fields. setContext stores
 * the application context. collectBatteryInfo refreshes the fields from the battery-changed
 * broadcast and from PowerManager. The getters only return the cached values, and they log them
 * when LogOptFlag.logOptFlag is non-zero. Until a collection succeeds, the getters report level
 * 100, not charging, no power save and no overheat.
 */
package com.kwai.kve;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;

import app.startup2.LogOptFlag;

public class BatteryUtil {
    private static final String TAG = "kve::battery";

    public static Context mContext;
    public static int mBatteryLevel = 100;
    public static boolean mIsCharging = false;
    public static boolean mIsPowerSaveMode = false;
    public static boolean mOverheat = false;

    public static int getBatteryLevel() {
        if(LogOptFlag.logOptFlag != 0){ LogUtil.i(TAG, "getBatteryLevel:" + mBatteryLevel); }
        return mBatteryLevel;
    }

    public static boolean isCharging() {
        if(LogOptFlag.logOptFlag != 0){ LogUtil.i(TAG, "isCharging:" + mIsCharging); }
        return mIsCharging;
    }

    public static boolean isPowerSaveMode() {
        if(LogOptFlag.logOptFlag != 0){ LogUtil.i(TAG, "isPowerSaveMode:" + mIsPowerSaveMode); }
        return mIsPowerSaveMode;
    }

    public static boolean isOverheat() {
        if(LogOptFlag.logOptFlag != 0){ LogUtil.i(TAG, "isOverheat:" + mOverheat); }
        return mOverheat;
    }

    public static void collectBatteryInfo() {
        // Without a context, nothing is read and the cached values stay as they were.
        if (null == mContext) {
            return;
        }
        try {
            if(LogOptFlag.logOptFlag != 0){ LogUtil.i(TAG, "trying to collect battery info"); }
            // Check battery level and charging status
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            // Called with a null receiver only to fetch the latest battery-changed Intent. It
            // returns null when none is available, and then the level and charging fields are left
            // unchanged.
            Intent batteryStatus =
                    UniversalReceiver.registerReceiver(BatteryUtil.mContext, null, filter);
            if (null != batteryStatus) {
                // The level is scaled to a percentage with integer division: level 45 on scale 50
                // gives 100*45/50 = 90.
                mBatteryLevel =
                        (100 * batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1))
                                / batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int ch = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery counts as charging, just like one that is actively charging.
                mIsCharging =
                        ch == BatteryManager.BATTERY_STATUS_CHARGING
                                || ch == BatteryManager.BATTERY_STATUS_FULL;
            }

            // Check power save and thermal status
            int sdk = Build.VERSION.SDK_INT;
            PowerManager powerManager =
                    (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                mIsPowerSaveMode = powerManager.isPowerSaveMode();
                // getCurrentThermalStatus exists only from API level Q. On older devices mOverheat
                // keeps its previous value.
                if (sdk >= Build.VERSION_CODES.Q) {
                    // Only thermal statuses above MODERATE count as overheat.
                    mOverheat =
                            powerManager.getCurrentThermalStatus()
                                    > PowerManager.THERMAL_STATUS_MODERATE;
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so any field assigned before the exception keeps
            // its new value.
            if(LogOptFlag.logOptFlag != 0){ LogUtil.e(TAG, "catch exception: " + e); }
        }
    }

    public static void setContext(Context ctx) {
        if (ctx != null) {
            // Keeping the application context, not the caller's, stops the static field from
            // holding a shorter-lived context such as an Activity.
            BatteryUtil.mContext = ctx.getApplicationContext();
        }
    }
}
