/*
 * Writes a throwable to the error log under the "@crash" tag, but only while LogOptFlag.logOptFlag
 * is non-zero.
 */
package app.exception;

import com.velbeno.utility.Log;

import app.startup2.LogOptFlag;

public class CrashLogger {

    public static void logCrash(Throwable e) {
        if (LogOptFlag.logOptFlag!=0) Log.e("@crash", "", e);
    }

}
