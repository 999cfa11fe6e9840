/*
 * Reports a failed network update for a bundle id to the listener, passing on the throwable.
 */
package update.cache;

import bundle.stat.BundleListener;
import io.reactivex.functions.Consumer;

/**
 * Attached with doOnError in requestUpdate, so it runs before the error reaches subscribers.
 */
public final class UpdateErrorConsumer<T> implements Consumer<Throwable> {
    public final String bundleId;
    public final BundleListener updateListener;

    public UpdateErrorConsumer(BundleListener bundleListener, String str) {
        this.updateListener = bundleListener;
        this.bundleId = str;
    }

    @Override
    public final void accept(Throwable th) {
        this.updateListener.onBundleIdFailed(this.bundleId, th);
    }
}
