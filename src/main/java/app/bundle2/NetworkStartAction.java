package app.bundle2;

import bundle.stat.BundleListener;
import nh2.b_2;
import ph2.g_2;

public final class NetworkStartAction<T> implements g_2<b_2> {
    public final BundleListener listener;

    public NetworkStartAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(b_2 disposable) {
        // Runs on subscription to the network update chain built by updateBundleObservable.
        this.listener.onCleanupStart();
    }
}
