/*
 * Handles a tap on the one-key login button. It reports the click with the phone number, the page
 * params and the button text, and emits true on the presenter's login-click subject if one is set.
 * It then starts login at once, or, when the agreement is not yet accepted, shows the protocol
 * dialog and decides when the dialog closes.
 */
package app.login2;

import android.view.View;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.ClickableWidget;
import app.login.event.LoginSourceEventReporter;
import app.login3.LoginProtocolHelper;
import app.login4.VisibilityListener;
import login.reason.PopupConfig;
import io.reactivex.subjects.Subject;

public class OneKeyLoginClickListener2 extends ClickableWidget {
    public final OneKeyLoginPresenter3 presenter;

    public OneKeyLoginClickListener2(OneKeyLoginPresenter3 oneKeyLoginPresenter) {
        this.presenter = oneKeyLoginPresenter;
    }

    @Override
    public void doClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, OneKeyLoginClickListener2.class, "1")) {
            return;
        }
        // The bound button is cast to TextView to read its label, so the view found for the
        // one-key login button must be a TextView.
        LoginSourceEventReporter.reportButtonClick(presenter.phoneNumber, presenter.loginParams, ((TextView) presenter.oneKeyLoginButton).getText().toString());

        Subject<Boolean> onEventSubject = presenter.onLoginButtonClick;
        if (onEventSubject != null) {
            onEventSubject.onNext(true);
        }
        if (!presenter.isAgreementAccepted()) {
            LoginProtocolHelper.showLoginProtocolDialog(presenter.getActivity(), new PopupConfig(true, presenter.loginParams, new VisibilityListener() {
                @Override
                public void onShow() {
                }

                @Override
                public void onDismiss() {
                    // When the dialog closes, the checkbox is refreshed first so that the
                    // acceptance check below sees the user's latest choice.
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    LoginProtocolHelper.updateCheckbox(presenter.checkbox);
                    if (presenter.isAgreementAccepted()) {
                        presenter.startLogin();
                    } else if (presenter.popup != null) {
                        presenter.popup.discard();
                    }
                }
            }));

            // Returning here means login can start only from the dismiss callback above.
            return;
        }
        presenter.startLogin();
    }
}
