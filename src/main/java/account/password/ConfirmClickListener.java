/*
 * Reacts to the confirm button by opening the LoginUtils confirm dialog with the hosting activity,
 * its URL and the typed password, passing a PasswordResetCallback so that confirming starts the
 * reset request. The activity is cast to GifshowActivity, so the presenter must be hosted by one.
 */
package account.password;

import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.LoginUtils;

import java.util.Objects;

import app.log.report.EventLogUtils;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ResetPasswordPresenter presenter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        Objects.requireNonNull(resetPasswordPresenter);
        if (PatchProxy.applyVoid(resetPasswordPresenter, ResetPasswordPresenter.class, "5")) {
            return;
        }
        if (!PatchProxy.applyVoid(resetPasswordPresenter, ResetPasswordPresenter.class, "7")) {
            new ClientEvent.ElementPackage().action = 828;
            float f = EventLogUtils.randomFloat;
        }
        // The password is read at tap time; the presenter's text watcher enables this button only
        // for 8 or more characters passing PasswordValidation.
        LoginUtils.showConfirmDialog((GifshowActivity) resetPasswordPresenter.getActivity(), ((GifshowActivity) resetPasswordPresenter.getActivity()).getUrl(), resetPasswordPresenter.passwordEdit.getText().toString(), new PasswordResetCallback(resetPasswordPresenter));
    }

    public ConfirmClickListener(ResetPasswordPresenter resetPasswordPresenter) {
        this.presenter = resetPasswordPresenter;
    }
}
