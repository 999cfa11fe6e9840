package app.bundle2;

import bundle.stat.BundleListener;
import nh2.b_2;
import ph2.g_2;

public final class StartListenerAction<T> implements g_2<b_2> {
    public final BundleListener listener;

    public StartListenerAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(b_2 disposable) {
        // Runs on subscription to the installed-bundle lookup in observeInstalledBundle.
        this.listener.onInstallStart();
    }
}
