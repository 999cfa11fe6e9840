/*
 * Reacts to the login popup closing: passes the page params to LoginProtocolHelper and, when the
 * presenter reports a pending login, runs performLogin then.
 */
package app.login.phone;

import app.login3.LoginProtocolHelper;
import app.login4.VisibilityListener;

import com.kwai.robust.PatchProxy;

public class LoginDismissListener implements VisibilityListener {

    public final PhoneLoginPresenter2 presenter;

    public LoginDismissListener(PhoneLoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.applyVoid(this, LoginDismissListener.class, "1")) {
            return;
        }
        LoginProtocolHelper.onPopupDismiss(presenter.loginParams);
        if (presenter.isPendingLogin()) {
            presenter.performLogin();
        }
    }

    /**
     * Showing the popup triggers nothing here.
     */
    @Override
    public void onShow() {

    }
}
