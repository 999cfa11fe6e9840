/*
 * Fetches the protocol text value for the presenter's context through ProtocolHelper;
 * BaseProtocolPresenter.onBind runs it on the IO scheduler and zips it with the color.
 */
package app.login.protocol;

import helper.ProtocolHelper;

import java.util.concurrent.Callable;

public final class ProtocolTextCallable implements Callable {
    public final BaseProtocolPresenter presenter;

    public ProtocolTextCallable(BaseProtocolPresenter baseProtocolPresenter) {
        this.presenter = baseProtocolPresenter;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return ProtocolHelper.getValue(this.presenter.getContext());
    }
}
