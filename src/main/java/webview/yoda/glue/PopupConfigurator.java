/*
 * Applies dialog parameters to a popup: it copies from the stored params whether a tap on the dim
 * area and whether the back key may cancel it.
 */
package webview.yoda.glue;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.function.DialogConfigurer;
import yoda.params.DialogParams;

public final class PopupConfigurator implements DialogConfigurer {
    public final DialogParams dialogParams;

    public PopupConfigurator(DialogParams params) {
        this.dialogParams = params;
    }

    @Override
    public final void apply(Object obj) {
        DialogParams params = this.dialogParams;
        // The argument must be a KSDialog; any other type throws ClassCastException.
        Popup popup = (KSDialog) obj;
        popup.setDimCancelable(params.mDimCancelable);
        popup.setBackCancelable(params.mBackCancelable);
    }
}
