/*
 * Error hook for observeInstalledBundle: forwards a failed installed-bundle lookup, including a
 * rule rejection, to the listener's onInstallFailed.
 */
package app.bundle2;

import bundle.stat.BundleListener;
import io.reactivex.functions.Consumer;

public final class FailedInstalledAction<T> implements Consumer<Throwable> {
    public final BundleListener listener;

    public FailedInstalledAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable it) {
        this.listener.onInstallFailed(it);
    }
}
