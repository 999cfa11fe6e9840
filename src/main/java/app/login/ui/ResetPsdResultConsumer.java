package app.login.ui;

import android.app.Activity;

import com.velbeno.login.userlogin.fragment.ResetPsdFragment;

import io.reactivex.functions.Consumer;
import resetpassword.ResetPasswordResult;

public final class ResetPsdResultConsumer implements Consumer {
    public final ResetPsdFragment fragment;
    @Override public final void accept(Object it) {
        ResetPsdFragment fragment = this.fragment;
        ResetPasswordResult item = (ResetPasswordResult) it;

        // A failed result does nothing; on success the activity returns RESULT_OK and closes,
        // which is skipped when the fragment is detached.
        if (item.success) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
    public ResetPsdResultConsumer(ResetPsdFragment _this) {
        super();
        this.fragment = _this;
    }
}
