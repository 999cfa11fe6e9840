/*
 * Dialog button callback that reports a cancel choice to the web caller: when the dialog action
 * fires, it asks the component manager to build a result for "cancel" and passes that result to
 * the stored value callback.
 */
package webview.yoda.glue;

import android.view.View;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.webview.yoda.KwaiComponentManager;

import popup.dialog.DialogViewCallback;

public final class CancelClickListener implements DialogViewCallback {
    public final KwaiComponentManager host;
    public final ValueCallback callBack;

    public CancelClickListener(KwaiComponentManager manager, ValueCallback valueCallback) {
        this.host = manager;
        this.callBack = valueCallback;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        KwaiComponentManager manager = this.host;
        this.callBack.onReceiveValue(manager.buildCallbackResult("cancel"));
    }
}
