/*
 * Extends the modal host view so that its dialog gets the shared dialog style applied again after
 * each show-or-update and after each configuration change, in both cases only after the superclass
 * has done its own work.
 */
package modal;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dialogstyle.DialogStyleHelper;
import modalhost.ModalHostView;

public final class ModalDialog extends ModalHostView {
    @Override
    public void showOrUpdate() {
        super.showOrUpdate();
        Dialog dialog = getDialog();
        // getDialog may return null, and then nothing is styled; the same guard applies after
        // configuration changes.
        if (dialog != null) {
            DialogStyleHelper.INSTANCE.apply(dialog);
        }
    }

    public ModalDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public void onConfigurationChanged(@Nullable Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DialogStyleHelper.INSTANCE.apply(dialog);
        }
    }
}
