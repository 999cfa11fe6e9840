/*
 * Closes the one-key login dialog when the user picks another login method; showOneKeyDialog
 * subscribes it to the dialog's other-login button subject.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.login.ui.OneKeyLoginDialog;

import io.reactivex.functions.Consumer;

public final class OneKeyDialogPrefetchConsumer<T> implements Consumer {

    public final OneKeyLoginDialog oneKeyDialog;

    public OneKeyDialogPrefetchConsumer(OneKeyLoginDialog oneKeyDialog) {
        this.oneKeyDialog = oneKeyDialog;
    }

    @Override
    public void accept(Object booleanResult) {
        if (PatchProxy.applyVoidOneRefs((Boolean) booleanResult, this, OneKeyDialogPrefetchConsumer.class, "1")) {
            return;
        }

        // Throws a NullPointerException if this consumer was built without a dialog.
        Objects.requireNonNull(oneKeyDialog);

        // A second PatchProxy check, made on the dialog's class, can also skip the dismissal.
        if (PatchProxy.applyVoid(oneKeyDialog, OneKeyLoginDialog.class, "5")) {
            return;
        }
        oneKeyDialog.dismissPopupIfShowing();
    }
}
