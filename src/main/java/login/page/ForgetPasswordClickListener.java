/*
 * Starts the reset-password flow when the forget-password link is tapped. It builds a
 * ResetPasswordRequest that sends the presenter's account as the mail address and attaches a
 * ForgetPasswordResultListener. It then launches the reset page from the presenter's activity. The
 * result listener finishes that activity if the reset flow returns RESULT_OK.
 */
package login.page;

import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.widget.ClickableWidget;

import app.log.report.EventLogUtils;

import resetpassword.ResetPasswordRequest;

import resetpasswordui.ResetPasswordLauncher;

import util.StringUtils2;

public class ForgetPasswordClickListener extends ClickableWidget {
    public final ForgetPasswordPresenter presenter;

    @Override
    public void doClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ForgetPasswordClickListener.class, "1")) {
            ForgetPasswordPresenter forgetPasswordPresenter = this.presenter;
            if (!PatchProxy.applyVoid(forgetPasswordPresenter, ForgetPasswordPresenter.class, "6")) {
                // Click element of the forget-password button for logging
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.type = 1;
                elementPackage.action2 = "FORGET_PASSWORD_BUTTON";
                float sampleRatio = EventLogUtils.randomFloat;
            }
            ResetPasswordRequest request = new ResetPasswordRequest();
            // account holds the account text captured in the presenter's last onBind, not what the
            // field holds at click time.
            String s = this.presenter.account;
            // The request fields are filled here only when the ResetPasswordRequest check is
            // unsupported or returns false. The country code and phone are sent empty, and the
            // platform is fixed to mail.
            if (!PatchProxy.isSupport(ResetPasswordRequest.class) || !PatchProxy.applyVoidFourRefs("", "", s, Boolean.FALSE, request, ResetPasswordRequest.class, "3")) {
                request.params.put("country_code", StringUtils2.emptyIfNull(""));
                request.params.put("phone", StringUtils2.emptyIfNull(""));
                request.params.put("mail", StringUtils2.emptyIfNull(s));
                request.params.put("platform", "mail");
            }
            request.callback = new ForgetPasswordResultListener(this);
            // The presenter's activity must be a GifshowActivity, or this cast throws.
            new ResetPasswordLauncher(request, 2131842661).navigator.start((GifshowActivity) this.presenter.getActivity());
        }
    }

    public ForgetPasswordClickListener(ForgetPasswordPresenter forgetPasswordPresenter) {
        this.presenter = forgetPasswordPresenter;
    }
}
