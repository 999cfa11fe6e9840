/*
 * Sends a click on the dialog's positive button to onPopupButtonClick. That method records
 * acceptance, stamps the callback's time, logs the label and dismisses the popup.
 */
package app.login.protocol;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {
    public final ProtocolDialogPresenter presenter;

    public PositiveClickListener(ProtocolDialogPresenter protocolDialogPresenter) {
        this.presenter = protocolDialogPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProtocolDialogPresenter protocolDialogPresenter = this.presenter;
        protocolDialogPresenter.onPopupButtonClick(protocolDialogPresenter.positiveButton);
    }
}
