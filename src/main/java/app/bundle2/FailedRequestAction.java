/*
 * Error hook for observeLocalBundle: passes the failure, including the NullPointerException raised
 * for a missing bundle, to the listener's onUpdateFailed.
 */
package app.bundle2;

import bundle.stat.BundleListener;
import io.reactivex.functions.Consumer;

public final class FailedRequestAction<T> implements Consumer<Throwable> {
    public final BundleListener listener;

    public FailedRequestAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable it) {
        this.listener.onUpdateFailed(it);
    }
}
