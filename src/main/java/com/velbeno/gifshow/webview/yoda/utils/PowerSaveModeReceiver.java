/*
 * On each broadcast it gets, reads the device's power save state from PowerManager at that moment,
 * logs it, and sends "power_save_mode_on" or "power_save_mode_off" through
 * YodaInitializer.dispatchEvent.
 */
package com.velbeno.gifshow.webview.yoda.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.utils.LogUtil2;

/**
 * Tells the web container's event listeners when the device enters or leaves power save mode.
 */
public final class PowerSaveModeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager counts as power save off, so the off event is still sent.
        boolean powerSave = powerManager != null && powerManager.isPowerSaveMode();
        LogUtil2.logInfoTagged("PowerSaveModeReceiver", "power save mode: " + powerSave);
        YodaInitializer.dispatchEvent(powerSave ? "power_save_mode_on" : "power_save_mode_off");
    }
}
