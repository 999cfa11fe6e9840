/*
 * Checked-change listener for the reset password visibility toggle. It switches the input type of
 * the presenter's password field and then moves the cursor after the last character.
 */
package app.login.callback;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.velbeno.login.userlogin.presenter.ResetPasswordPresenter;

import util.StringUtils2;

// Toggles the password field between visible (145) and hidden (129) text and keeps the cursor at the end.
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ResetPasswordPresenter presenter;
    public PasswordVisibilityListener(ResetPasswordPresenter presenter) { this.presenter = presenter; }
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ResetPasswordPresenter presenter = this.presenter;
        // passwordEditText is used without a null check, so it must be bound before the toggle
        // changes.
        if (isChecked) {
            presenter.passwordEditText.setInputType(145);
        } else {
            presenter.passwordEditText.setInputType(129);
        }
        // The cursor is placed after the input type change; for example, with 8 characters it
        // moves to index 8. Null or empty text skips this step.
        if (presenter.passwordEditText.getText() != null
                && !StringUtils2.isEmpty(presenter.passwordEditText.getText().toString())) {
            EditText passwordEditText = presenter.passwordEditText;
            passwordEditText.setSelection(StringUtils2.textOf(passwordEditText).length());
        }
    }
}
