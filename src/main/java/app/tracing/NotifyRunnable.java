/*
 * When run, passes its stored tag and flag to the shared TracingCallbacks callback, and skips the
 * call if none is set.
 */
package app.tracing;

import app.net.callback.ResultCallback;

public final class NotifyRunnable implements Runnable {

    public final String tag;
    public final Boolean enabled;

    @Override
    public final void run() {
        String tagClaimCopy = this.tag;
        Boolean enabledClaimCopy = this.enabled;
        // Reading the static field once keeps the null check and the call on the same reference.
        ResultCallback callBackClaimCopy = TracingCallbacks.callback;
        if (callBackClaimCopy != null) {
            callBackClaimCopy.onResult(tagClaimCopy, enabledClaimCopy);
        }
    }

    public NotifyRunnable(String tag, Boolean bool) {
        this.tag = tag;
        this.enabled = bool;
    }
}
