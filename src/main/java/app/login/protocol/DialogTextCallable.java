/*
 * Fetches the protocol text value for the dialog's context through ProtocolHelper;
 * ProtocolDialogPresenter runs it on the IO scheduler and zips it with the color.
 */
package app.login.protocol;

import helper.ProtocolHelper;

import java.util.concurrent.Callable;

public final class DialogTextCallable implements Callable {
    public final ProtocolDialogPresenter presenter;

    public DialogTextCallable(ProtocolDialogPresenter protocolDialogPresenter) {
        this.presenter = protocolDialogPresenter;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return ProtocolHelper.getValue(this.presenter.getContext());
    }
}
