package app.bundle2;

import obvilio.ObviLioInfo;
import bundle.stat.BundleListener;
import ph2.g_2;

public final class SucceededRequestAction<T> implements g_2<ObviLioInfo> {
    public final BundleListener listener;

    public SucceededRequestAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ObviLioInfo it) {
        // Called with a found local bundle. Null is passed where failures pass their throwable.
        this.listener.onUpdateFailed(null);
    }
}
