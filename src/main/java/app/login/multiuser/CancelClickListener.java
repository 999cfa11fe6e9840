/*
 * Listener for the close icon that finishes the presenter's hosting activity without calling
 * setResult, which ends the account choice.
 */
package app.login.multiuser;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final MultiLoginAccountSelectPresenter presenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.getActivity().finish();
    }

    public CancelClickListener(MultiLoginAccountSelectPresenter presenter) {
        this.presenter = presenter;
    }
}
