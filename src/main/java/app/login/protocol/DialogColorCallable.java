/*
 * Reads one color resource from the dialog presenter; runs on the IO scheduler, and
 * DialogPopupZipper receives the result as the tip text color.
 */
package app.login.protocol;

import java.util.concurrent.Callable;

public final class DialogColorCallable implements Callable {
    public final ProtocolDialogPresenter presenter;

    public DialogColorCallable(ProtocolDialogPresenter protocolDialogPresenter) {
        this.presenter = protocolDialogPresenter;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return Integer.valueOf(this.presenter.getResources().getColor(2131102841));
    }
}
