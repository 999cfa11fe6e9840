package auth;

import android.view.View;

import com.kuaishou.webkit.SslErrorHandler;
import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

/** The user's answer to a page whose certificate could not be verified: the load goes on with cancel(). */
public final class SslCancelListener implements DialogViewCallback {

    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAction(KSDialog dialog, View view) {
        handler.cancel();
    }
}
