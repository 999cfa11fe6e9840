package app.login2;

import util.ViewFinder;

import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import login4.OperatorLogin;

/**
 * Shows the pre-fetched number from OperatorLogin.getPrePhone() in the tv_security_phone view.
 */
public class SecurityPhonePresenter extends PresenterV2 {
    public TextView securityPhone;

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, SecurityPhonePresenter.class, "2")) {
            return;
        }
        // Needs doBindView to have run first, or securityPhone is still null here.
        securityPhone.setText(OperatorLogin.getPrePhone());
    }

    @Override
    public void doBindView(View rootView) {

        if (PatchProxy.applyVoidOneRefs(rootView, this, SecurityPhonePresenter.class, "1")) {
            return;
        }
        securityPhone = (TextView) ViewFinder.findView(rootView, R.id.tv_security_phone);

    }
}
