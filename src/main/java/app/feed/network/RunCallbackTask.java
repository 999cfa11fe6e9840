/*
 * Runnable that ResultDispatcher posts to the main handler, carrying one callback and the response
 * to pass to it.
 */
package app.feed.network;

import kotlin.jvm.functions.Function1;

public final class RunCallbackTask implements Runnable {

    public final Function1 callback;

    public final NetworkResponse result;

    public RunCallbackTask(Function1 callback, NetworkResponse networkResponse) {
        this.callback = callback;
        this.result = networkResponse;
    }

    @Override
    public final void run() {
        try {
            this.callback.invoke(this.result);
        } catch (Exception e) {
            // If the first call throws, the exception is wrapped in an ErrorResponse and the
            // callback is invoked once more; a second throw is not caught here.
            this.callback.invoke(new NetworkResponse.ErrorResponse(e, null, null, null));
        }
    }
}
