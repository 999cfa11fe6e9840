/*
 * Reports to the listener that a network update for a bundle id has started, at the moment the
 * request is subscribed to.
 */
package update.cache;

import bundle.stat.BundleListener;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UpdateStartConsumer<T> implements Consumer<Disposable> {
    public final String bundleId;
    public final BundleListener updateListener;

    public UpdateStartConsumer(BundleListener bundleListener, String str) {
        this.updateListener = bundleListener;
        this.bundleId = str;
    }

    /**
     * The Disposable is not used; only the fact of subscription matters.
     */
    @Override
    public final void accept(Disposable disposable) {
        this.updateListener.onBundleIdReady(this.bundleId);
    }
}
