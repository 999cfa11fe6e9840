/*
 * Dialog button callback for an SSL error prompt: it tells the stored SslErrorHandler to proceed,
 * so the load continues despite the certificate error.
 */
package webview.yoda.glue;

import android.view.View;

import com.kuaishou.webkit.SslErrorHandler;
import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

public final class SslProceedListener implements DialogViewCallback {
    public final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        handler.proceed();
    }
}
