/*
 * Click listener that forwards each tap to the static resendCode method, passing the step it was
 * made with.
 */
package resend;

import android.view.View;

import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep2;

/** The resend tip: asks for a new code email. */
public final class ResendClickListener implements View.OnClickListener {
    public final ValmedexEmailResetPasswordStep2 step;

    public ResendClickListener(ValmedexEmailResetPasswordStep2 step) {
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        // resendCode is static, so the held step must be passed in explicitly.
        ValmedexEmailResetPasswordStep2.resendCode(step);
    }
}
