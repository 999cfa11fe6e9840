/*
 * Defers showing a dialog: run() shows the held KSDialog.Builder with the empty visibility
 * listener, so posting this Runnable displays the dialog later.
 */
package biometric.dialog;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;

public final class DismissDialogRunnable implements Runnable {

    public final KSDialog.Builder dialogBuilder;

    public DismissDialogRunnable(KSDialog.Builder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void run() {
        dialogBuilder.show(PopupInterface.EMPTY_VISIBILITY_LISTENER);
    }
}
