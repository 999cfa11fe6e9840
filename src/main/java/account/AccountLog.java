/*
 * Writes account messages under one tag, and only while LogOptFlag.logOptFlag is nonzero.
 */
package account;

import app.startup2.LogOptFlag;

import com.velbeno.utility.Log;

public class AccountLog {
    private static final String TAG = "帐号日志";

    public static void log(String message) {
        if (LogOptFlag.logOptFlag != 0) {
            Log.log(TAG, message);
        }
    }
}
