/*
 * RxJava error consumer that turns each Throwable it receives into a call of the stored Runnable.
 * It prints the stack trace first only while LogOptFlag.logOptFlag is nonzero.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;

import app.startup2.LogOptFlag;

public final class ErrorRunnableConsumer<T> implements io.reactivex.functions.Consumer {
    public final Runnable onError;

    public ErrorRunnableConsumer(Runnable runnable) {
        this.onError = runnable;
    }

    @Override
    public void accept(Object o) {
        // The cast expects only Throwables; any other value throws ClassCastException here.
        Throwable th = (Throwable) o;
        if (PatchProxy.applyVoidOneRefs(th, this, ErrorRunnableConsumer.class, "1")) {
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            th.printStackTrace();
        }
        this.onError.run();
    }
}
