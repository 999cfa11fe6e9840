/*
 * Dismisses the dialog on click without invoking any of its callbacks.
 */
package checkboxdialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Closes the checkbox dialog without confirming.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public CancelClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Allowing state loss lets the dismiss run even after the host saved its state.
        dialog.dismissAllowingStateLoss();
    }
}
