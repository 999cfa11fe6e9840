/*
 * Queued task that passes an exception to the KrnDelegate of the context's container. It does
 * nothing if the container or its delegate is gone by the time it runs.
 */
package app.krn.error;

import com.kuaishou.krn.delegate.KrnDelegate;

import view.KrnContainer;

import com.kuaishou.krn.context.KrnContext;

public final class ReportExceptionRunnable implements Runnable {
    public final KrnContext params;
    public final Exception throwable;

    @Override
    public final void run() {
        KrnContainer container = this.params.getContainer();
        if (container != null) {
            KrnDelegate krnDelegate = container.getKrnDelegate();
            if (krnDelegate != null) {
                krnDelegate.onException(this.throwable);
            }
        }
    }

    public ReportExceptionRunnable(KrnContext krnContext, Exception exc) {
        this.params = krnContext;
        this.throwable = exc;
    }
}
