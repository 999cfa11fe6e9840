/*
 * Click listener that logs a close event and then finishes the activity hosting the QR code login
 * fragment.
 */
package app.login.ui;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.fragment.QRCodeLoginFragment;
import login3.LogParamsFactory;

public final class QRCodeLoginCloseListener implements View.OnClickListener {
    public final QRCodeLoginFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QRCodeLoginFragment qRCodeLoginFragment = this.fragment;
        // Both steps run only when PatchProxy.applyVoid returns false, and logging happens before
        // finish.
        if (!PatchProxy.applyVoid(qRCodeLoginFragment, QRCodeLoginFragment.class, "4")) {
            LogParamsFactory.logClose();
            qRCodeLoginFragment.getActivity().finish();
        }
    }

    public QRCodeLoginCloseListener(QRCodeLoginFragment qRCodeLoginFragment) {
        this.fragment = qRCodeLoginFragment;
    }
}
