/*
 * Fills the security phone text view with the stored phone number, or with the user id when
 * StringUtils2.isEmpty rejects the number.
 */
package app.login2;

import android.view.View;
import android.widget.TextView;

import app.account.AccountPreferences;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import prefs.AccountPrefs;

import util.StringUtils2;
import util.ViewFinder;

public class SecurityPhonePresenter extends PresenterV2 {
    public TextView phoneView;

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, SecurityPhonePresenter.class, "1")) {
            return;
        }
        // Must run before onBind, which writes into this view.
        phoneView = (TextView) ViewFinder.findView(rootView, R.id.tv_security_phone);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, SecurityPhonePresenter.class, "2")) {
            return;
        }
        String phoneStr = AccountPrefs.getPhoneNumber();
        if (!StringUtils2.isEmpty(phoneStr)) {
            phoneView.setText(phoneStr);
        } else {
            // The user id appears in the same view as the phone, with nothing marking which one is
            // shown.
            phoneView.setText(AccountPreferences.getUserId());
        }
    }
}
