/*
 * Subscribe hook for observeInstalledBundle: calls the listener's onInstallStart once for each
 * subscription to the installed-bundle lookup.
 */
package app.bundle2;

import bundle.stat.BundleListener;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class StartListenerAction<T> implements Consumer<Disposable> {
    public final BundleListener listener;

    public StartListenerAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        this.listener.onInstallStart();
    }
}
