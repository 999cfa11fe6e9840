/*
 * Contract for styling a dialog, either alone or with a dismiss listener, and returning the dialog
 * it produces.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

public interface DialogStyler {
    Dialog styleDialog(@androidx.annotation.NonNull Dialog dialog);

    Dialog styleDialogWithListener(@androidx.annotation.NonNull Dialog dialog, DialogInterface.OnDismissListener dismissListener);
}
