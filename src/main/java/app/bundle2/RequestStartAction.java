/*
 * Subscribe hook for observeLocalBundle: calls onUpdateStart when the local lookup is subscribed,
 * which in loadBundle is when the chain reaches this source.
 */
package app.bundle2;

import bundle.stat.BundleListener;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RequestStartAction<T> implements Consumer<Disposable> {
    public final BundleListener listener;

    public RequestStartAction(BundleListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        this.listener.onUpdateStart();
    }
}
