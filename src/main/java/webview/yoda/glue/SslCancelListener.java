/*
 * Dialog button callback for an SSL error prompt: it cancels the pending load through the stored
 * SslErrorHandler, so the page with the certificate error is not loaded.
 */
package webview.yoda.glue;

import android.view.View;

import com.kuaishou.webkit.SslErrorHandler;
import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

public final class SslCancelListener implements DialogViewCallback {
    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        handler.cancel();
    }
}
