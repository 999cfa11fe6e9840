/*
 * Ends the email password reset flow when the last step's button is clicked, by telling the
 * hosting RetrievePasswordActivity that the reset is done.
 */
package app.login.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;
import com.velbeno.login.userlogin.fragment.ResetPasswordByEmailFragmentStep3;

public final class ResetPasswordStep3ClickListener implements View.OnClickListener {
    public final ResetPasswordByEmailFragmentStep3 fragment;
    @Override public final void onClick(View __) {
        ResetPasswordByEmailFragmentStep3 fragment = this.fragment;

        FragmentActivity activity = fragment.getActivity();
        // instanceof is false when the fragment is detached or hosted elsewhere, so the click does
        // nothing in those cases. onResetDone receives null.
        if (activity instanceof RetrievePasswordActivity) {
            ((RetrievePasswordActivity) activity).onResetDone(null);
        }
    }
    public ResetPasswordStep3ClickListener(ResetPasswordByEmailFragmentStep3 _this) {
        super();
        this.fragment = _this;
    }
}
