/*
 * Dialog button callback that, when the dialog action fires, opens the app's system settings
 * screen for the held activity, ignoring the dialog and clicked view.
 */
package app.exception;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.util.PermissionRequester;

import popup.dialog.DialogViewCallback;

public final class ActivityDialogClickListener implements DialogViewCallback {

    public final Activity activity;
    public ActivityDialogClickListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAction(KSDialog dialog, View view) {
        PermissionRequester.openAppSettings(activity);
    }

}
