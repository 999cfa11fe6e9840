/*
 * Runs after a page-load exception. If the page has not finished loading and its delegate has
 * never retried, it bumps the retry count and reloads the bundle remote-first, then stops.
 * Otherwise it marks the load tracker failed and passes the exception to the container's delegate.
 */
package app.krn.error;

import com.kuaishou.krn.delegate.BundleLoadMode;
import com.kuaishou.krn.delegate.KrnDelegate;

import pageload.DefaultLoadTracker;
import pageload.LoadTracker;

import view.KrnContainer;

import com.kuaishou.krn.context.KrnContext;

import log.KrnLog;

public final class LoadRetryRunnable implements Runnable {
    public final KrnContext params;
    public final Exception throwable;

    @Override
    public final void run() {
        KrnContainer container;
        KrnDelegate krnDelegate;
        if (!this.params.isLoadCompleted()) {
            KrnLog.e("page load is not completed, " + this.params);
            // The retryCount == 0 check allows only one automatic retry: the count is raised
            // before reloading, so a second failure on the same delegate falls through to the
            // failure path.
            if ((container = this.params.getContainer()) != null && (krnDelegate = container.getKrnDelegate()) != null && krnDelegate.getRetryCount() == 0) {
                KrnLog.e("auto retry when load exception");
                krnDelegate.retryCount++;
                // The return skips failure reporting, because the reload gets its own chance to
                // succeed or fail.
                krnDelegate.loadBundle(BundleLoadMode.REMOTE_FIRST, false);
                return;
            }
        }
        LoadTracker loadTracker = this.params.getLoadTracker();
        // The tracker is cast to DefaultLoadTracker, so any other LoadTracker implementation makes
        // this throw ClassCastException.
        if (loadTracker != null) {
            ((DefaultLoadTracker) loadTracker).onLoadFailed(System.currentTimeMillis(), this.throwable);
        }
        KrnContainer container2 = this.params.getContainer();
        if (container2 != null) {
            KrnDelegate krnDelegate2 = container2.getKrnDelegate();
            if (krnDelegate2 != null) {
                krnDelegate2.onException(this.throwable);
            }
        }
    }

    public LoadRetryRunnable(KrnContext krnContext, Exception exc) {
        this.params = krnContext;
        this.throwable = exc;
    }
}
