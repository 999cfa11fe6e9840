/*
 * Logs a "username_input" element click through the fragment whenever the nickname field is
 * tapped. It has no other effect on input.
 */
package login.register;

import android.view.View;

public final  class NickInputClickListener implements View.OnClickListener {

    public NickInputClickListener(RegisterUserInfoPresenter resigterUserInfoPresenter) {
        this.presenter= resigterUserInfoPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.fragment.logElementClick("username_input");

    }
    public final RegisterUserInfoPresenter presenter;
}
