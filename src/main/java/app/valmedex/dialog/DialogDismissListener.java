/*
 * Function1 callback that closes a ValmeDexCompatDialog when it receives a DialogResult carrying
 * the closing code; any other code leaves the dialog open and only Unit is returned.
 */
package app.valmedex.dialog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dialogresult.DialogResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements Function1 {

    public final ValmeDexCompatDialog dialog;

    public DialogDismissListener(ValmeDexCompatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexCompatDialog obj2 = this.dialog;
        DialogResult dialogResult = (DialogResult) obj;
        // When PatchProxy yields anything but the PatchProxyResult.class sentinel, that value is
        // returned and neither the null check nor the dismiss runs.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(obj2, dialogResult, null, ValmeDexCompatDialog.class, "2");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(dialogResult, "it");
        // Result code 8 closes the dialog.
        if (dialogResult.getResultCode() == 8) {
            obj2.dismiss();
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexCompatDialog.class, "2");
        return unit;
    }
}
