/*
 * Does nothing when run; INSTANCE is passed as the completion callback of SessionLogger's Rx
 * subscriptions.
 */
package app.sessionlog;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
    }

    @Override
    public final void run() {
    }
}
