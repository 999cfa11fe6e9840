/*
 * Subscribe hook for updateBundleObservable: calls the listener's onCleanupStart when the network
 * source is subscribed, which in loadBundle happens only when the chain reaches it.
 */
package app.bundle2;

import bundle.stat.BundleListener;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class NetworkStartAction<T> implements Consumer<Disposable> {
    public final BundleListener listener;

    public NetworkStartAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        this.listener.onCleanupStart();
    }
}
