/*
 * Runs on a successful network update response for a bundle id.
 */
package update.cache;

import bundle.stat.BundleListener;
import io.reactivex.functions.Consumer;
import kxb.bundle.config.ResponseWrapper;

public final class UpdateSuccessConsumer<T> implements Consumer<ResponseWrapper> {
    public final String bundleId;
    public final BundleListener updateListener;

    public UpdateSuccessConsumer(BundleListener bundleListener, String str) {
        this.updateListener = bundleListener;
        this.bundleId = str;
    }

    @Override
    public final void accept(ResponseWrapper responseWrapper) {
        // The listener hears of success as a failure callback with a null throwable, the same call
        // CacheSuccessConsumer makes for cached results.
        this.updateListener.onBundleIdFailed(this.bundleId, (Throwable) null);
    }
}
