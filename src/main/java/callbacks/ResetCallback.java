package callbacks;

import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;
import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep2;

/** The email code was verified: the reset goes on to the new-password step with the code. */
public final class ResetCallback implements Runnable {
    public final int index;
    public final ValmedexEmailResetPasswordStep2 step;
    public final String code;
    public final RetrievePasswordActivity activity;

    public ResetCallback(int index, ValmedexEmailResetPasswordStep2 step, String code, RetrievePasswordActivity activity) {
        this.index = index;
        this.step = step;
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void run() {
        ValmedexEmailResetPasswordStep2.goToResetPassword(step, code, activity);
    }
}
