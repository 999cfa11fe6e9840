/*
 * Error hook for updateBundleObservable: hands any failure, whether from the network, the fallback
 * or the rule filter, to the listener's onCleanupFailed.
 */
package app.bundle2;

import bundle.stat.BundleListener;
import io.reactivex.functions.Consumer;

public final class NetworkFailedAction<T> implements Consumer<Throwable> {
    public final BundleListener listener;

    public NetworkFailedAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) {
        this.listener.onCleanupFailed(throwable);
    }
}
