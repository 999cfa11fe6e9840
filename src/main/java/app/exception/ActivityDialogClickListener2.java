/*
 * Dialog button callback that opens this app's system settings page for the activity it was built
 * with. It ignores the dialog and the clicked view.
 */
package app.exception;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.util.PermissionRequester;

import popup.dialog.DialogViewCallback;

public final class ActivityDialogClickListener2 implements DialogViewCallback {
    public final Activity activity;

    public ActivityDialogClickListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(KSDialog ksDialog, View view) {
        PermissionRequester.openAppSettings(this.activity);
    }
}
