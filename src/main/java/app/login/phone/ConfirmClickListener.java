/*
 * Handles taps on the phone-login confirm button. It logs the click and stamps the prefetch
 * options with the tap time. Then it either starts the login at once or, when the protocol box is
 * unchecked, shows the protocol dialog and retries when that dialog closes. All the state it reads
 * and acts on lives in the host presenter.
 */
package app.login.phone;

import android.view.View;

import app.login3.LoginProtocolHelper;
import login.reason.PopupConfig;
import app.login4.VisibilityListener;
import util.DimensionUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.ClickableWidget;

public class ConfirmClickListener extends ClickableWidget {
    public final PhoneLoginPresenter2 host;

    public ConfirmClickListener(PhoneLoginPresenter2 phoneLoginPresenter2) {
        this.host = phoneLoginPresenter2;
    }

    @Override
    public void doClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ConfirmClickListener.class, "1")) {
            this.host.loginFragment.logClick("", 6);
            PrefetchOptions prefetchOptions = this.host.prefetchOptions;
            if (prefetchOptions != null) {
                // The current wall-clock time is passed in; prefetchOptions is null until the
                // host's doBindView runs, hence the check.
                prefetchOptions.withDurationMillis(System.currentTimeMillis());
            }
            if (this.host.isProtocolChecked()) {
                this.host.login();
            } else {
                DimensionUtils.hideSoftInput(this.host.getActivity().getWindow());
                LoginProtocolHelper.showLoginProtocolDialog(this.host.getActivity(), new PopupConfig(false, this.host.loginPageParams, new VisibilityListener() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                        if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                            // The checkbox is refreshed by updateCheckbox, and login runs only if
                            // the host now reports the protocol checked; otherwise closing the
                            // dialog does nothing further.
                            LoginProtocolHelper.updateCheckbox(ConfirmClickListener.this.host.getProtocolCheckbox());
                            if (ConfirmClickListener.this.host.isProtocolChecked()) {
                                ConfirmClickListener.this.host.login();
                            }
                        }
                    }
                }, this.host.prefetchOptions));
            }
        }
    }
}
