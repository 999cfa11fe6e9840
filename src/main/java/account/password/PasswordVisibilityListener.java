/*
 * Switches the password field between two input types when the show-password switch changes, one
 * type for checked and one for unchecked, and then keeps the cursor at the end of the text.
 */
package account.password;

import util.StringUtils2;

import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final ResetPasswordPresenter presenter;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        if (isChecked) {
            resetPasswordPresenter.passwordEdit.setInputType(145);
        } else {
            resetPasswordPresenter.passwordEdit.setInputType(129);
        }
        // With text present, the cursor is placed after the last character; an empty field is left
        // as it is.
        if (StringUtils2.getText(resetPasswordPresenter.passwordEdit).length() > 0) {
            EditText editText = resetPasswordPresenter.passwordEdit;
            editText.setSelection(editText.getText().length());
        }
    }

    public PasswordVisibilityListener(ResetPasswordPresenter resetPasswordPresenter) {
        this.presenter = resetPasswordPresenter;
    }
}
