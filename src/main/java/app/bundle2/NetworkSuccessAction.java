/*
 * Success hook for updateBundleObservable: for a bundle that passed the rules, it calls
 * onCleanupFailed with null and does not hand the bundle on.
 */
package app.bundle2;

import obvilio.ObviLioInfo;
import bundle.stat.BundleListener;
import io.reactivex.functions.Consumer;

public final class NetworkSuccessAction<T> implements Consumer<ObviLioInfo> {
    public final BundleListener listener;

    public NetworkSuccessAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ObviLioInfo obviLioInfo) {
        this.listener.onCleanupFailed(null);
    }
}
