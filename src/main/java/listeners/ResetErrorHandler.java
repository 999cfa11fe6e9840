package listeners;

import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep2;

import io.reactivex.functions.Consumer;

/**
 * The email code was refused: the step shows the server's message (a KwaiException's, else the
 * error's own) under the code field.
 */
public final class ResetErrorHandler implements Consumer<Throwable> {
    public final ValmedexEmailResetPasswordStep2 step;
    public final int index;

    public ResetErrorHandler(ValmedexEmailResetPasswordStep2 step, int index) {
        this.step = step;
        this.index = index;
    }

    @Override
    public void accept(Throwable e) {
        String message = e instanceof KwaiException ? ((KwaiException) e).mErrorMessage : null;
        if (message == null || message.isEmpty()) {
            message = e.getMessage();
        }
        ValmedexEmailResetPasswordStep2.showVerifyError(step, message);
    }
}
