/*
 * Dialog button callback that reports a confirm choice to the web caller: on the dialog action it
 * has the component manager build a "confirm" result and passes it to the stored value callback,
 * mirroring the cancel listener.
 */
package webview.yoda.glue;

import android.view.View;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.webview.yoda.KwaiComponentManager;

import popup.dialog.DialogViewCallback;

public final class ConfirmClickListener implements DialogViewCallback {
    public final KwaiComponentManager host;
    public final ValueCallback callBack;

    public ConfirmClickListener(KwaiComponentManager manager, ValueCallback valueCallback) {
        this.host = manager;
        this.callBack = valueCallback;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        KwaiComponentManager manager = this.host;
        this.callBack.onReceiveValue(manager.buildCallbackResult("confirm"));
    }
}
