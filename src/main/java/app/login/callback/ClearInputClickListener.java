/*
 * Empties the presenter's phone input when the bound view is clicked.
 */
package app.login.callback;

import android.view.View;
import android.widget.EditText;

import com.velbeno.login.userlogin.presenter.PhoneInputPresenter;

public final class ClearInputClickListener implements View.OnClickListener {
    public final PhoneInputPresenter presenter;

    public ClearInputClickListener(PhoneInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        EditText phoneEdit = this.presenter.phoneEdit;
        // The phone field is null until it has been bound, so a click before that does nothing.
        if (phoneEdit != null) {
            phoneEdit.setText("");
        }
    }
}
