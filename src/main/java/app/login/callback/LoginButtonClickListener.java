/*
 * Click handler for the reset-password confirm button. It runs a PatchProxy check keyed on the
 * captcha fragment's login source, then calls submit on the presenter.
 */
package app.login.callback;

import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.ResetPasswordPresenter;

import app.login.event.LoginEventReporter;
import app.log.report.EventLogUtils;

// Logs the click, then submits.
public final class LoginButtonClickListener implements View.OnClickListener {
    public final ResetPasswordPresenter presenter;

    public LoginButtonClickListener(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        ResetPasswordPresenter presenter = this.presenter;
        // captchaFragment must be bound before any click, because its login source is read without
        // a null check.
        if (!PatchProxy.applyVoidOneRefs(presenter.captchaFragment.getLoginSource(), null, LoginEventReporter.class, "13")) {
            new ClientEvent.ElementPackage().action = 828;
            float sampleRate = EventLogUtils.randomFloat;
        }
        // submit runs whether or not PatchProxy handled the check above.
        presenter.submit();
    }
}
