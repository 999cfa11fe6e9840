/*
 * Click listener that forwards every click on its view to the QR code login fragment's
 * onActionClick; the clicked view itself is not used.
 */
package app.login.ui;

import android.view.View;

import com.velbeno.login.userlogin.fragment.QRCodeLoginFragment;

public final class QRCodeLoginActionListener implements View.OnClickListener {
    public final QRCodeLoginFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QRCodeLoginFragment qRCodeLoginFragment = this.fragment;
        qRCodeLoginFragment.onActionClick();
    }

    public QRCodeLoginActionListener(QRCodeLoginFragment qRCodeLoginFragment) {
        this.fragment = qRCodeLoginFragment;
    }
}
