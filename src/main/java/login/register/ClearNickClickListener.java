/*
 * Clears the nickname field when the clear control is tapped; the presenter's text watcher then
 * hides the control, disables submit and publishes an empty nickname.
 */
package login.register;

import android.view.View;

public final  class ClearNickClickListener implements View.OnClickListener {


    public ClearNickClickListener(RegisterUserInfoPresenter registerUserInfoPresenter) {
        this.presenter= registerUserInfoPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.nickEditText.setText("");

    }
    public final RegisterUserInfoPresenter presenter;
}
