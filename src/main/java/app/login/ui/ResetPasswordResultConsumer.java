/*
 * Handles an item from the email password reset by removing the progress dialog and, inside the
 * retrieve-password flow, showing a toast. It ignores the item and does not close anything.
 */
package app.login.ui;

import android.app.Activity;

import com.velbeno.login.userlogin.activity.RetrievePasswordActivity;
import com.velbeno.login.userlogin.fragment.ResetPasswordByEmailFragmentStep2;

import io.reactivex.functions.Consumer;
import app.toast2.ToastUtil;

public final class ResetPasswordResultConsumer implements Consumer {
    public final ResetPasswordByEmailFragmentStep2 fragment; public final Activity activity;
    @Override public final void accept(Object it) {
        ResetPasswordByEmailFragmentStep2 fragment = this.fragment;
        Activity activity = this.activity;

        // Dismissed for every item, whatever the activity type; progressDialog must not be null.
        fragment.progressDialog.dismiss();
        // instanceof is false for null, so a missing activity also skips the toast.
        if (activity instanceof RetrievePasswordActivity) {
            ToastUtil.show(2131887156, 2131842647);
        }
    }
    public ResetPasswordResultConsumer(ResetPasswordByEmailFragmentStep2 _this, Activity activity) {
        super();
        this.fragment = _this; this.activity = activity;
    }
}
