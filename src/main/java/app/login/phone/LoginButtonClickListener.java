/*
 * Handles a click on the phone login button: it reports the click, opens the phone login page
 * through LoginPageLauncher, then tells other presenters through clickSubject.
 */
package app.login.phone;

import android.view.View;
import android.widget.TextView;

import app.login.event.LoginSourceEventReporter;
import io.reactivex.subjects.Subject;

import com.velbeno.login.util.LoginPageLauncher;

public final class LoginButtonClickListener implements View.OnClickListener {

    public final PhoneLoginPresenter presenter;

    public LoginButtonClickListener(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires the login button to be a TextView; its current text is reported
        // together with the source and the page params.
        LoginSourceEventReporter.reportButtonClick(presenter.source, presenter.loginParams, ((TextView) presenter.loginButton).getText().toString()
        );


        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.PHONE_LOGIN);

        launcher.setContext(presenter.getActivity());
        launcher.setLoginParams(presenter.loginParams);

        // LoginIntentConfigurer adds the source and animation extras before the page opens, and
        // LoginResultListener receives the page's result.
        launcher.setIntentCallback(new LoginIntentConfigurer(presenter));
        launcher.setRequestCode(0);
        launcher.setResultListener(new LoginResultListener(presenter));

        launcher.launch();

        // Emitted after launch() returns, and skipped when no subject was injected.
        Subject subject = presenter.clickSubject;
        if (subject != null) {
            subject.onNext(true);
        }
    }
}
