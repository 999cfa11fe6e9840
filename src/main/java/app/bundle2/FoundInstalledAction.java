/*
 * Success hook for observeInstalledBundle. It runs only for a bundle that passed the caller's
 * filter and calls onInstallSuccess without handing the bundle on.
 */
package app.bundle2;

import obvilio.ObviLioInfo;
import bundle.stat.BundleListener;
import io.reactivex.functions.Consumer;

public final class FoundInstalledAction<T> implements Consumer<ObviLioInfo> {
    public final BundleListener listener;

    public FoundInstalledAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ObviLioInfo it) {
        // Called with a found bundle.
        this.listener.onInstallSuccess();
    }
}
