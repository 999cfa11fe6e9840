/*
 * Sends a click on the dialog's negative button to onPopupButtonClick with that button, which logs
 * its label and dismisses the popup without recording agreement.
 */
package app.login.protocol;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {
    public final ProtocolDialogPresenter presenter;

    public NegativeClickListener(ProtocolDialogPresenter protocolDialogPresenter) {
        this.presenter = protocolDialogPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProtocolDialogPresenter protocolDialogPresenter = this.presenter;
        protocolDialogPresenter.onPopupButtonClick(protocolDialogPresenter.negativeButton);
    }
}
