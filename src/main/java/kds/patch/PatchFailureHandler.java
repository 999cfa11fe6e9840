package kds.patch;

import bundle.stat.BundleListener;

import io.reactivex.functions.Consumer;

/**
 * Reports a patch that could not be downloaded or applied, with its error, to the listener.
 */
public final class PatchFailureHandler<T> implements Consumer<Throwable> {
    public final BundleListener listener;
    public final RemoteBundleConfig config;

    public PatchFailureHandler(BundleListener listener, RemoteBundleConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void accept(Throwable throwable) {
        this.listener.onBundleFailed(this.config, throwable);
    }
}
