/*
 * Dialog action callback that calls setLoginEnabled(true) on the QR code login fragment, reversing
 * QRCodeLoginDisableListener's false; neither the dialog nor the view passed to onAction is used.
 */
package app.login.ui;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.login.userlogin.fragment.QRCodeLoginFragment;
import popup.dialog.DialogViewCallback;

public final class QRCodeLoginEnableListener implements DialogViewCallback {
    public final QRCodeLoginFragment fragment;

    @Override // popup.dialog.DialogViewCallback
    public final void onAction(KSDialog kSDialog, View view) {
        QRCodeLoginFragment qRCodeLoginFragment = this.fragment;
        qRCodeLoginFragment.setLoginEnabled(true);
    }

    public QRCodeLoginEnableListener(QRCodeLoginFragment qRCodeLoginFragment) {
        this.fragment = qRCodeLoginFragment;
    }
}
