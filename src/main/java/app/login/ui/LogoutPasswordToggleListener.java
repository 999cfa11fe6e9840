/*
 * Checked-state listener that switches the logout dialog's password field between two input types,
 * then puts the caret at the end of any text already typed.
 */
package app.login.ui;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.velbeno.login.userlogin.fragment.LogoutDialogFragment;
import util.StringUtils2;

public final class LogoutPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LogoutDialogFragment fragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LogoutDialogFragment logoutDialogFragment = this.fragment;
        // The input type depends only on isChecked, not on the field's current type, so repeated
        // events with the same state give the same result.
        if (isChecked) {
            logoutDialogFragment.passwordEditText.setInputType(145);
        } else {
            logoutDialogFragment.passwordEditText.setInputType(129);
        }
        // Skipped for empty text. Otherwise the selection moves to the text length, e.g. for
        // "abcd1234" setSelection(8), the position after the last character.
        if (!StringUtils2.isEmpty(StringUtils2.getText(logoutDialogFragment.passwordEditText).toString())) {
            EditText editText = logoutDialogFragment.passwordEditText;
            editText.setSelection(StringUtils2.getText(editText).length());
        }
    }

    public LogoutPasswordToggleListener(LogoutDialogFragment logoutDialogFragment) {
        this.fragment = logoutDialogFragment;
    }
}
