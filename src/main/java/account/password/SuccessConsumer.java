/*
 * Handles success of the reset request: it passes 7 to setLoadingState, posts a PasswordResetEvent
 * on RxBus, and finishes the activity with RESULT_OK, unlike the back button's RESULT_CANCELED.
 */
package account.password;

import android.app.Activity;

import com.velbeno.gifshow.util.rx.RxBus;

import event.PasswordResetEvent;
import response.Response2;
import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer {
    public final ResetPasswordPresenter presenter;

    @Override // ph2.g_2
    public final void accept(Object obj) {
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        Response2 response = (Response2) obj;
        resetPasswordPresenter.setLoadingState(7);
        // The event is posted before finish, while the activity is still alive.
        RxBus.INSTANCE.post(new PasswordResetEvent());
        resetPasswordPresenter.getActivity().setResult(Activity.RESULT_OK);
        resetPasswordPresenter.getActivity().finish();
    }

    public SuccessConsumer(ResetPasswordPresenter resetPasswordPresenter) {
        this.presenter = resetPasswordPresenter;
    }
}
