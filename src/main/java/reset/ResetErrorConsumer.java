package reset;

import android.app.Activity;

import com.velbeno.login.userlogin.fragment.ValmedexEmailResetPasswordStep3;
import com.velbeno.login.util.LoginPageLauncher;
import com.velbeno.retrofit.model.KwaiException;

import accountmodel.LoginResponse;
import app.login.page.MultiUserPhoneIntentFiller;
import io.reactivex.functions.Consumer;

/**
 * The password reset failed: the step shows why. An answer that the email belongs to several
 * accounts (711, the accounts in its body, as a login's) opens the choice of the account whose
 * password is reset (LoginType.MULTI_RETRIEVE_ACCOUNT_SELECT), and a reset made there ends the
 * reset page as its own would.
 */
public final class ResetErrorConsumer implements Consumer<Throwable> {
    public final ValmedexEmailResetPasswordStep3 step;
    public final int index;

    public ResetErrorConsumer(ValmedexEmailResetPasswordStep3 step, int index) {
        this.step = step;
        this.index = index;
    }

    @Override
    public void accept(Throwable e) {
        Activity activity = step.getActivity();
        LoginResponse answer = e instanceof KwaiException && ((KwaiException) e).mErrorCode == 711
                && ((KwaiException) e).mResponse != null && ((KwaiException) e).mResponse.body() instanceof LoginResponse
                ? (LoginResponse) ((KwaiException) e).mResponse.body() : null;
        if (answer == null || answer.mMultiUserInfos == null || activity == null) {
            ValmedexEmailResetPasswordStep3.handleResetError(step, e);
            return;
        }
        LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.MULTI_RETRIEVE_ACCOUNT_SELECT)
                .setContext(activity)
                .setIntentCallback(new MultiUserPhoneIntentFiller(answer, step.getEmail()))
                .setRequestCode(8198)
                .setResultListener((requestCode, resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        new ResetSuccessConsumer(activity, index).accept(data);
                    }
                })
                .launch();
    }
}
