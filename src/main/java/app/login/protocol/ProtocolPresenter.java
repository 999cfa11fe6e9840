package app.login.protocol;

import android.view.View;

import app.login3.LoginProtocolHelper;

/**
 * Agreement checkbox and terms line of a login page. The constructor flag is passed on as
 * bindTermsText's includeAccountProtocol (which terms template the line uses).
 */
public class ProtocolPresenter extends BaseProtocolPresenter {
    public final boolean includeAccountProtocol;

    public ProtocolPresenter(boolean includeAccountProtocol) {
        this.includeAccountProtocol = includeAccountProtocol;
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void showProtocolText(@androidx.annotation.NonNull View.OnClickListener onClickListener, int linkColor, int textColor) {
        LoginProtocolHelper.bindTermsText(getActivity(), linkColor, textColor, onClickListener, this.protocolTip, this.loginPageParams.get(), this.includeAccountProtocol);
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void updateView() {
        LoginProtocolHelper.setCheckboxState(this.checkbox, isProtocolChecked());
    }
}
