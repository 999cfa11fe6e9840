package listeners;

import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep2;

import io.reactivex.functions.Consumer;

/** Each tick of the resend countdown (milliseconds left) updates the step's resend label. */
public final class CountdownConsumer implements Consumer<Long> {
    public final ValmedexEmailResetPasswordStep2 step;
    public final int index;

    public CountdownConsumer(ValmedexEmailResetPasswordStep2 step, int index) {
        this.step = step;
        this.index = index;
    }

    @Override
    public void accept(Long remainingMillis) {
        ValmedexEmailResetPasswordStep2.onCountdownTick(step, remainingMillis);
    }
}
