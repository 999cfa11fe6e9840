/*
 * Runs on the thread it is posted to and, by reflection on Choreographer's private static
 * sThreadInstance ThreadLocal, sets that thread's Choreographer to one captured on another thread.
 * Any failure is caught, reported through UeiManager.reportException and logged as a warning.
 */
package uei;

import android.view.Choreographer;

import com.velbeno.utility.Log;

import java.lang.reflect.Field;

import app.startup2.LogOptFlag;

public final class ChoreographerThreadHook implements Runnable {
    public final Choreographer choreographer;

    public ChoreographerThreadHook(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    // Makes the given Choreographer the current thread's instance
    @Override // java.lang.Runnable
    public final void run() {
        String stackTrace;
        Choreographer choreographer = this.choreographer;
        try {
            Field field = Choreographer.class.getDeclaredField("sThreadInstance");
            field.setAccessible(true);
            Object instance = field.get(null);
            // The static field is read with a null receiver; if it holds no ThreadLocal, the step
            // is skipped without any report.
            if (instance != null) {
                ((ThreadLocal) instance).set(choreographer);
            }
        } catch (Throwable e) {
            stackTrace = Log.getStackTraceString(e);
            UeiManager.reportException(stackTrace);
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("UeiManager", "processSubThreadCapProbInner() | error by\n" + stackTrace);
            }
        }
    }
}
