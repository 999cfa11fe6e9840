/*
 * Dialog button callback that opens the app's system settings page from the stored activity and
 * then reports the click to the stored function.
 */
package app.exception;

import android.app.Activity;
import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.util.PermissionRequester;

import popup.dialog.DialogViewCallback;

public final class DialogConfirmWithCallback implements DialogViewCallback {
    public final Activity activity;
    public final kotlin.jvm.functions.Function1 callback;

    public DialogConfirmWithCallback(Activity activity, kotlin.jvm.functions.Function1 function1) {
        this.activity = activity;
        this.callback = function1;
    }

    @Override
    public final void onAction(KSDialog ksDialog, View view) {
        PermissionRequester.openAppSettings(this.activity);
        // The function runs only after the settings request and always receives the argument 1.
        // Its return value is ignored.
        this.callback.invoke(1);
    }
}
