/*
 * Handler that stops thrown errors from escaping message dispatch and, in debug mode, logs where
 * messages are posted from. Any Throwable raised by a message or its callback is caught, reported
 * and logged, so the looper thread keeps running.
 */
package uei;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velbeno.utility.Log;

import app.startup2.LogOptFlag;

public final class TrackingHandler extends Handler {
    public TrackingHandler(Looper looper) {
        super(looper);
    }

    @Override // android.os.Handler
    public void dispatchMessage(@androidx.annotation.NonNull Message msg) {
        String stackTrace;
        try {
            super.dispatchMessage(msg);
        } catch (Throwable e) {
            stackTrace = Log.getStackTraceString(e);
            UeiManager.reportException(stackTrace);
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("UeiManager", "dispatchMessage() | error by\n" + stackTrace);
            }
        }
    }

    @Override // android.os.Handler
    public boolean sendMessageAtTime(@androidx.annotation.NonNull Message msg, long uptimeMillis) {
        if (UeiGlobals.debugLog) {
            Runnable runnable = msg.getCallback();
            String name;
            if (runnable == null) {
                name = "";
            } else {
                name = runnable.getClass().getName();
            }
            // Log messages posted by anything other than the monitor itself
            if ((runnable == null || !name.contains(UeiManager.class.getSimpleName()) && !name.contains(UeiMonitor.class.getSimpleName()))
                    && LogOptFlag.logOptFlag != 0) {
                Log.warn("UeiManager", "sendMessageAtTime() | what = " + msg.what + ", task = " + runnable + ", msg = " + msg + "\n" + Log.getStackTraceString(new Exception()));
            }
        }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }
}
