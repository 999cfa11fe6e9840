package app.bundle2;

import obvilio.ObviLioInfo;
import bundle.stat.BundleListener;
import ph2.g_2;

public final class NetworkSuccessAction<T> implements g_2<ObviLioInfo> {
    public final BundleListener listener;

    public NetworkSuccessAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ObviLioInfo obviLioInfo) {
        // Called with the network result. Null is passed where failures pass their throwable.
        this.listener.onCleanupFailed(null);
    }
}
