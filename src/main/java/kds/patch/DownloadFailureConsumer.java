/*
 * Consumer that, for each item it is handed, calls the listener's onDownloadFailed with the config
 * and priority fixed at construction and a null error; the item itself is never read.
 */
package kds.patch;

import com.kwai.kxb.update.model.DownloadPriority;

import bundle.stat.BundleListener;

import io.reactivex.functions.Consumer;

/**
 * Reports a finished download to the listener as a result without error.
 */
public final class DownloadFailureConsumer<T> implements Consumer<Object> {
    public final BundleListener listener;
    public final RemoteBundleConfig config;
    public final DownloadPriority priority;

    /**
     * The three values are set once here and go unchanged with every accept call.
     */
    public DownloadFailureConsumer(BundleListener listener, RemoteBundleConfig config, DownloadPriority priority) {
        this.listener = listener;
        this.config = config;
        this.priority = priority;
    }

    @Override
    public void accept(Object file) {
        this.listener.onDownloadFailed(this.config, this.priority, null);
    }
}
