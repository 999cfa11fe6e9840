/*
 * Listens for DialogResult out-actions from a blur bottom sheet's component and dismisses the
 * wrapped popup when the result asks for it; ValmeDexBlurBottomDialog.createView registers one
 * against the activity lifecycle.
 */
package app.valmedex.dialog;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dialogresult.DialogResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BlurDialogPopupCloseListener implements Function1 {

    public final Popup popup;

    public BlurDialogPopupCloseListener(Popup popup) {
        this.popup = popup;
    }

    @Override
    public final Object invoke(Object obj) {
        Popup obj2 = this.popup;
        DialogResult dialogResult = (DialogResult) obj;
        // A PatchProxy value other than the PatchProxyResult.class sentinel replaces the whole
        // body, so the popup is then not dismissed here.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(obj2, dialogResult, null, ValmeDexBlurBottomDialog.class, "5");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(dialogResult, "it");
        // Result code 8 closes the popup.
        if (dialogResult.getResultCode() == 8) {
            obj2.dismiss();
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexBlurBottomDialog.class, "5");
        return unit;
    }
}
