/*
 * Static replacement for the SIM serial lookup, kept under its names by @Keep; it returns a
 * constant string and never calls the given TelephonyManager.
 */
package com.kwai.framework.work;

import android.telephony.TelephonyManager;

import androidx.annotation.Keep;

import app.startup2.LogOptFlag;

@Keep
public class KraftDeviceInterceptor {
    public static final String TAG = "KraftDeviceInterceptor";

  @Keep
  public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        int flag = LogOptFlag.logOptFlag;
        return "";
  }
}
