package auth;

import android.view.View;

import com.kuaishou.webkit.JsResult;
import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

/** The page's dialog was answered with its positive button: the page's script hears OK. */
public final class ConfirmPositiveListener implements DialogViewCallback {

    public final JsResult result;

    public ConfirmPositiveListener(JsResult result) {
        this.result = result;
    }

    @Override
    public void onAction(KSDialog dialog, View view) {
        result.confirm();
    }
}
