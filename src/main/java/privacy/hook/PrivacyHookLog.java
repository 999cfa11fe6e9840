/*
 * Writes hook diagnostics under the "PrivacyHookLog" tag only while LogOptFlag is non-zero, and
 * drops them otherwise.
 */
package privacy.hook;

import app.startup2.LogOptFlag;

import com.velbeno.utility.Log;

public class PrivacyHookLog {
  
  public static void logInfo(String msg) {
    if (LogOptFlag.logOptFlag != 0) {
      Log.info("PrivacyHookLog", msg);
    }
  }
  
  public static void logError(String msg, Throwable e) {
    if (LogOptFlag.logOptFlag != 0) {
      Log.e("PrivacyHookLog", msg, e);
    }
  }
}
