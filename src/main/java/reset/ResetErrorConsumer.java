package reset;

import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep3;

import io.reactivex.functions.Consumer;

/** The password reset failed: the step shows why. */
public final class ResetErrorConsumer implements Consumer<Throwable> {
    public final ValmedexEmailResetPasswordStep3 step;
    public final int index;

    public ResetErrorConsumer(ValmedexEmailResetPasswordStep3 step, int index) {
        this.step = step;
        this.index = index;
    }

    @Override
    public void accept(Throwable e) {
        ValmedexEmailResetPasswordStep3.handleResetError(step, e);
    }
}
