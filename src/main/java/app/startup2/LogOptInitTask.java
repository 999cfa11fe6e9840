/*
 * Singleton Runnable that sets LogOptFlag.logOptFlag from the "UXEDisableLogOpt" feature check. An
 * enabled feature gives 0, otherwise the flag is 1. A failure in the lookup or check is caught,
 * leaving the flag at its previous value.
 */
package app.startup2;

import android.util.Log;

import app.feed.AppLaunchTracker;
import service.ServiceLocator;

public final class LogOptInitTask implements Runnable {
    public static final LogOptInitTask INSTANCE = new LogOptInitTask();

    @Override
    public final void run() {
        try {
            if (((AppLaunchTracker) ServiceLocator.get(-1343064608)).isFeatureEnabled("UXEDisableLogOpt")) {
                LogOptFlag.logOptFlag = 0;
            } else {
                LogOptFlag.logOptFlag = 1;
            }
        } catch (Throwable e) {
            // The trace prints only when the flag, which starts at 1, was not already 0.
            if (LogOptFlag.logOptFlag != 0) {
                e.printStackTrace();
            }
            if (LogOptFlag.logOptFlag != 0) {
                Log.getStackTraceString(e);
            }
        }
    }
}
