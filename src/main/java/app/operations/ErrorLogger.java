/*
 * A shared Rx error consumer. It prints the throwable's stack trace only when PatchProxy returns
 * false and LogOptFlag.logOptFlag is nonzero; otherwise it prints nothing.
 */
package app.operations;

import com.kwai.robust.PatchProxy;

import app.startup2.LogOptFlag;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Object value) {
        Throwable thr = (Throwable) value;
        if (!PatchProxy.applyVoidOneRefs(thr, this, ErrorLogger.class, "1") && LogOptFlag.logOptFlag != 0) {
            thr.printStackTrace();
        }
    }
}
