package reset;

import android.app.Activity;

import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;

import accountmodel.LoginResponse;
import io.reactivex.functions.Consumer;
import loginclient.LoginClient;

/**
 * The password was reset: the account the server's answer signs in (a reset by email answers with
 * its login) is signed in, and a RetrievePasswordActivity host closes with a positive result; a
 * detached step or another host ignores it.
 */
public final class ResetSuccessConsumer implements Consumer<Object> {
    public final Activity activity;
    public final int index;

    public ResetSuccessConsumer(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void accept(Object response) {
        if (response instanceof LoginResponse) {
            LoginClient.applyLoginResponse((LoginResponse) response);
        }
        if (activity instanceof RetrievePasswordActivity) {
            ((RetrievePasswordActivity) activity).onResetDone(null);
        }
    }
}
