/*
 * Consumer for errors: each throwable it receives is passed to the listener's onDownloadFailed,
 * together with the config and priority given at construction.
 */
package kds.patch;

import com.kwai.kxb.update.model.DownloadPriority;

import bundle.stat.BundleListener;

import io.reactivex.functions.Consumer;

/**
 * Reports a download that failed on every source, with its error, to the listener.
 */
public final class DownloadSuccessConsumer<T> implements Consumer<Throwable> {
    public final BundleListener listener;
    public final RemoteBundleConfig config;
    public final DownloadPriority priority;

    /**
     * Set once, so the same config and priority go with every error reported.
     */
    public DownloadSuccessConsumer(BundleListener listener, RemoteBundleConfig config, DownloadPriority priority) {
        this.listener = listener;
        this.config = config;
        this.priority = priority;
    }

    @Override
    public void accept(Throwable throwable) {
        this.listener.onDownloadFailed(this.config, this.priority, throwable);
    }
}
