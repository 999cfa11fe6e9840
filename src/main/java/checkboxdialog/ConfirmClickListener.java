/*
 * The check state reported is the checkbox view's selected flag at the moment of the click.
 */
package checkboxdialog;

import android.view.View;
import android.widget.ImageView;

import com.velbeno.gifshow.valmedex.assets.feed.item.view.ValmeDexCheckBoxDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Confirms the checkbox dialog: reports the final check state, then the confirmation, then
 * closes the dialog.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ImageView checkbox;
    public final ValmeDexCheckBoxDialog dialog;

    public ConfirmClickListener(ImageView checkbox, ValmeDexCheckBoxDialog dialog) {
        this.checkbox = checkbox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Each callback may be unset; a null one is skipped and the dialog still closes.
        Function1<Boolean, Unit> onCheckedChanged = dialog.getOnCheckedChanged();
        if (onCheckedChanged != null) {
            onCheckedChanged.invoke(checkbox.isSelected());
        }
        // Runs after the check-state callback, so the state is already reported when onConfirm
        // fires.
        Function0<Unit> onConfirm = dialog.getOnConfirm();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        // Dismiss comes last, once both callbacks have returned.
        dialog.dismissAllowingStateLoss();
    }
}
