package clicks;

import android.view.View;

import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep3;

/**
 * The confirm button of the new-password step: the password is sent when both entries match;
 * otherwise the second field takes the error look.
 */
public final class ConfirmPasswordClickListener implements View.OnClickListener {
    public final ValmedexEmailResetPasswordStep3 step;
    public final int index;

    public ConfirmPasswordClickListener(ValmedexEmailResetPasswordStep3 step, int index) {
        this.step = step;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        String password = step.passwordEt.getText().toString();
        if (password.equals(step.passwordAgainEt.getText().toString())) {
            step.passwordAgainEt.setActivated(false);
            ValmedexEmailResetPasswordStep3.resetPassword(step, password);
        } else {
            step.passwordAgainEt.setActivated(true);
            step.passwordAgainEt.requestFocus();
        }
    }
}
