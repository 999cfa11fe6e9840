package dialogs;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

/**
 * Negative button of a permission-settings dialog: tells the callback 0, as
 * DialogConfirmWithCallback tells it 1 after opening the settings.
 */
public final class DialogCancelWithCallback implements DialogViewCallback {
    public final kotlin.jvm.functions.Function1 callback;

    public DialogCancelWithCallback(kotlin.jvm.functions.Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onAction(KSDialog ksDialog, View view) {
        this.callback.invoke(0);
    }
}
