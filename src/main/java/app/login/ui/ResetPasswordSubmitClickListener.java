/*
 * Submits the verification code typed in the email reset step. It sends the code and the
 * fragment's email to RetrievePasswordActivity in a Bundle, under the keys code and email.
 */
package app.login.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;
import com.velbeno.login.userlogin.fragment.ResetPasswordByEmailFragmentStep2;

public final class ResetPasswordSubmitClickListener implements View.OnClickListener {
    public final ResetPasswordByEmailFragmentStep2 fragment;
    public final EditText input;
    @Override public final void onClick(View __) {
        ResetPasswordByEmailFragmentStep2 fragment = this.fragment;
        EditText input = this.input;

        // The text is not trimmed, so a code of only spaces, such as " " with length 1, counts as
        // non-empty and is submitted.
        String code = input.getText().toString();
        FragmentActivity activity = fragment.getActivity();
        // Both checks must pass. An empty field, a detached fragment or any other host activity
        // makes the click do nothing.
        if (!code.isEmpty() && activity instanceof RetrievePasswordActivity) {
            Bundle data = new Bundle();
            data.putString("code", code);
            // Taken from the fragment at click time, so it reflects any email set after the
            // listener was created.
            data.putString("email", fragment.email);
            ((RetrievePasswordActivity) activity).onCodeEntered(data);
        }
    }
    public ResetPasswordSubmitClickListener(ResetPasswordByEmailFragmentStep2 _this, EditText input) {
        super();
        this.fragment = _this;
        this.input = input;
    }
}
