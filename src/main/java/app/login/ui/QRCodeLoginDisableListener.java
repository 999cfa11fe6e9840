/*
 * Click listener that calls setLoginEnabled(false) on the QR code login fragment;
 * QRCodeLoginEnableListener makes the matching true call from a dialog action.
 */
package app.login.ui;

import android.view.View;

import com.velbeno.login.userlogin.fragment.QRCodeLoginFragment;

public final class QRCodeLoginDisableListener implements View.OnClickListener {
    public final QRCodeLoginFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QRCodeLoginFragment qRCodeLoginFragment = this.fragment;
        qRCodeLoginFragment.setLoginEnabled(false);
    }

    public QRCodeLoginDisableListener(QRCodeLoginFragment qRCodeLoginFragment) {
        this.fragment = qRCodeLoginFragment;
    }
}
