package clicks;

import android.view.View;

import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep2;

/** The confirm button of the email code step: submits the entered code. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ValmedexEmailResetPasswordStep2 step;
    public final int index;

    public ConfirmClickListener(ValmedexEmailResetPasswordStep2 step, int index) {
        this.step = step;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        step.verifyCode();
    }
}
