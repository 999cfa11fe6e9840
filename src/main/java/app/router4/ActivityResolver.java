/*
 * Tells whether the activity an intent resolves to is exported, using the app context's package
 * manager. An intent that resolves to no activity gives false. If the activity info lookup throws,
 * the error is reported and true is returned.
 */
package app.router4;

import android.content.ComponentName;
import android.content.Intent;

import app.context.AppContextHolder;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

public class ActivityResolver {
    public static boolean isActivityExported(Intent intent) {
        ComponentName resolveActivity = intent.resolveActivity(AppContextHolder.getContext().getPackageManager());
        if (resolveActivity == null) {
            return false;
        }
        try {
            return AppContextHolder.getContext().getPackageManager().getActivityInfo(resolveActivity, 0).exported;
        } catch (Exception e) {
            ExceptionHandler.handleCaughtException(e);
            return true;
        }
    }
}
