package kds.patch;

import bundle.stat.BundleListener;

import io.reactivex.functions.Consumer;

/**
 * Reports an applied patch to the listener as a patch result without error.
 */
public final class PatchCompleteHandler<T> implements Consumer<Object> {
    public final BundleListener listener;
    public final RemoteBundleConfig config;

    public PatchCompleteHandler(BundleListener listener, RemoteBundleConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void accept(Object file) {
        this.listener.onBundleFailed(this.config, null);
    }
}
