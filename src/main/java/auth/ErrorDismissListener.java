package auth;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.plugin.activity.login.WebAuthActivity;

import popup.dialog.DialogViewCallback;
import util.DimensionUtils;

/** The auth page failed to load twice and the user read why: the sign-in page closes. */
public final class ErrorDismissListener implements DialogViewCallback {

    public final WebAuthActivity.AuthWebViewClient client;

    public ErrorDismissListener(WebAuthActivity.AuthWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onAction(KSDialog dialog, View view) {
        Activity activity = DimensionUtils.getActivity(view);
        if (activity != null) {
            activity.finish();
        }
    }
}
