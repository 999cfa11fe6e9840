/*
 * Text watcher for the logout dialog's password field. After each edit it enables the confirm
 * button only for an acceptable password and sets the error tip's visibility to match.
 */
package app.login.ui;

import android.view.View;
import android.text.Editable;

import app.loginpopup.PasswordValidation;
import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.fragment.LogoutDialogFragment;
import util.DimensionUtils;

public class LogoutPasswordWatcher extends widget.SimpleTextWatcher {
    public final LogoutDialogFragment fragment;

    public LogoutPasswordWatcher(LogoutDialogFragment logoutDialogFragment) {
        this.fragment = logoutDialogFragment;
    }

    @Override // widget.SimpleTextWatcher, android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The body runs only when PatchProxy.applyVoidOneRefs returns false; when it returns true,
        // this method changes nothing.
        if (!PatchProxy.applyVoidOneRefs(editable, this, LogoutPasswordWatcher.class, "1")) {
            int length = editable.length();
            LogoutDialogFragment logoutDialogFragment = this.fragment;
            // Empty text counts as nothing typed yet: the button is disabled, but no error tip is
            // shown.
            if (length == 0) {
                logoutDialogFragment.errorTipView.setVisibility(View.INVISIBLE);
                logoutDialogFragment.confirmButton.setEnabled(false);
            } else if (editable.length() < 8 || editable.length() > 20 || !PasswordValidation.hasLetterAndDigit(editable.toString())) {
                // Lengths 1 to 7, lengths above 20, and any text that fails hasLetterAndDigit are
                // rejected. For example, "abc12" (5 chars) disables the button and passes the tip
                // view to DimensionUtils.setVisibility.
                logoutDialogFragment.confirmButton.setEnabled(false);
                DimensionUtils.setVisibility(logoutDialogFragment.errorTipView, 0, false);
            } else {
                // Reached only for 8 to 20 characters, both bounds inclusive, that pass
                // hasLetterAndDigit; for example, "abcd1234" enables confirm and hides the tip.
                logoutDialogFragment.confirmButton.setEnabled(true);
                logoutDialogFragment.errorTipView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
