/*
 * Runs when a cached update response is emitted instead of a network call. It replays the same
 * listener callbacks the network path fires.
 */
package update.cache;

import io.reactivex.functions.Consumer;

public final class CacheSuccessConsumer<T> implements Consumer<ApiPassport> {
    public final CachedUpdateMapper outer;

    public CacheSuccessConsumer(CachedUpdateMapper cachedUpdateMapper) {
        this.outer = cachedUpdateMapper;
    }

    @Override
    public final void accept(ApiPassport apiPassport) {
        // Marks the listener state enabled before the callbacks, so it is already set when they
        // run.
        this.outer.updateListener.getState().enabled = true;
        this.outer.updateListener.onBundleIdReady(this.outer.bundleId);
        // A null throwable is passed, matching what UpdateSuccessConsumer does after a network
        // success.
        this.outer.updateListener.onBundleIdFailed(this.outer.bundleId, (Throwable) null);
    }
}
