// Stands in for the dialog fragment base of the maker's widget library, which no registry
// serves; the library puts it in androidx.fragment.app beside DialogFragment. It is a
// DialogFragment that also tells a cancel and a dismiss listener set from outside.
package androidx.fragment.app;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class KwaiDialogFragment extends DialogFragment {
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    /** Gives the fragment an empty arguments bundle when it has none. */
    public void ensureArguments() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** One more listener told when the dialog is dismissed. */
    public void addOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    /** Shows the dialog, or does nothing once the activity's state is saved. */
    public void safeShow(FragmentManager manager, String tag) {
        if (!manager.isStateSaved()) {
            show(manager, tag);
        }
    }

    /** A dialog whose page has gone (the fragment left its manager) went with it: nothing is left to dismiss. */
    @Override
    public void dismiss() {
        if (mFragmentManager != null) {
            super.dismiss();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        for (DialogInterface.OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(dialog);
        }
    }
}
