/*
 * Dismisses a dialog fragment held in a shared Ref, reading the reference only when dismiss is
 * called.
 */
package app.valmedex.sharepanel;

import androidx.fragment.app.DialogFragment;

import com.kwai.robust.PatchProxy;

import app.recycler.layout.Dismissable;

import kotlin.jvm.internal.Ref;

public final class DialogDismisser implements Dismissable {
    public final Ref.ObjectRef<DialogFragment> dialogRef;

    @Override
    public void dismiss() {
        if (PatchProxy.applyVoid(this, DialogDismisser.class, "1")) {
            return;
        }
        // Because the Ref is read now, a dialog stored after construction is still dismissed. A
        // null element makes the call do nothing.
        DialogFragment dialogFragment = this.dialogRef.element;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    public DialogDismisser(Ref.ObjectRef<DialogFragment> objectRef) {
        this.dialogRef = objectRef;
    }
}
