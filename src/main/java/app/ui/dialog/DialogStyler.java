package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Applies styling to a dialog and returns a dialog.
 */
public interface DialogStyler {
    Dialog styleDialog(@g0.a_2 Dialog dialog);

    Dialog styleDialogWithListener(@g0.a_2 Dialog dialog, DialogInterface.OnDismissListener dismissListener);
}
