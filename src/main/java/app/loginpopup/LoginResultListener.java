/*
 * Reacts to the end of a login activity whatever its result code. It dismisses the dialog with
 * code 3, then sets the host activity's result to RESULT_OK only when a user is now logged in, and
 * to RESULT_CANCELED otherwise.
 */
package app.loginpopup;

import android.app.Activity;
import android.content.Intent;

import app.callback5.ActivityResultListener;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;
import privacy.PrivacyChecker;

public final class LoginResultListener implements ActivityResultListener {
    public final KSDialog dialog;
    public final GifshowActivity activity;

    public LoginResultListener(KSDialog dialog, GifshowActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        dialog.dismiss(3);
        activity.setResult(QCurrentUser.me().isLogined() ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        // The host activity finishes only when a user is logged in but PrivacyChecker.isAgreed()
        // returns false.
        if (QCurrentUser.me().isLogined() && !PrivacyChecker.isAgreed()) {
            activity.finish();
        }
    }
}
