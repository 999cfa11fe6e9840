/*
 * Completion action of LoadingPageHandler's stream that clears the handler's subscription field,
 * so the next handle call finds nothing to dispose.
 */
package yoda.bridge.handler;

import io.reactivex.functions.Action;

public final class ClearSubscriptionAction implements Action {
    public final LoadingPageHandler handler;

    public ClearSubscriptionAction(LoadingPageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.subscription = null;
    }
}
