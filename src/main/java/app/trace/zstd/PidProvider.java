/*
 * Zero-argument Kotlin function object that returns the current process id from
 * android.os.Process; TraceManager wraps its singleton in a lazy holder, so the id is read once.
 */
package app.trace.zstd;

import android.os.Process;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PidProvider extends Lambda implements Function0 {
    
    public static final PidProvider INSTANCE = new PidProvider();

    public PidProvider() {
        super(0);
    }

    @Override
    public 
    Object invoke() {
        return currentPid();
    }

    public final int currentPid() {
        return Process.myPid();
    }
}
