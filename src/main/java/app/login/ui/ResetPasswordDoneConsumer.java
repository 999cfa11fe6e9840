/*
 * Shows a completion toast when the password reset emits, then closes the given activity; the
 * emitted item is ignored.
 */
package app.login.ui;

import android.app.Activity;

import io.reactivex.functions.Consumer;
import app.toast2.ToastUtil;

public final class ResetPasswordDoneConsumer implements Consumer {
    public final Activity activity;
    @Override public final void accept(Object it) {
        Activity activity = this.activity;

        // The toast appears even when there is no activity to finish.
        ToastUtil.show(2131887156, 2131831742);
        // A null activity only skips the finish step.
        if (activity != null) {
            activity.finish();
        }
    }
    public ResetPasswordDoneConsumer(Activity activity) {
        super();
        this.activity = activity;
    }
}
