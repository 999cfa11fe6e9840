/*
 * Listener set on the root view of the account selection screen; a tap anywhere there finishes the
 * hosting activity, as the close icon does.
 */
package app.login.multiuser;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final MultiLoginAccountSelectPresenter presenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.getActivity().finish();
    }

    public CloseClickListener(MultiLoginAccountSelectPresenter presenter) {
        this.presenter = presenter;
    }
}
