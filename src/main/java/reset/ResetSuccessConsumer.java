package reset;

import android.app.Activity;

import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;

import io.reactivex.functions.Consumer;

/**
 * The password was reset: a RetrievePasswordActivity host closes with a positive result; a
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
        if (activity instanceof RetrievePasswordActivity) {
            ((RetrievePasswordActivity) activity).onResetDone(null);
        }
    }
}
