/*
 * Reads one color resource for the base presenter; runs on the IO scheduler, and
 * ImageUrlProperties receives the result as the tip text color.
 */
package app.login.protocol;

import java.util.concurrent.Callable;

public final class ProtocolColorCallable implements Callable {
    public final BaseProtocolPresenter presenter;

    public ProtocolColorCallable(BaseProtocolPresenter baseProtocolPresenter) {
        this.presenter = baseProtocolPresenter;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return Integer.valueOf(this.presenter.getResources().getColor(2131103156));
    }
}
