/*
 * Handles taps on the confirm button of the password login page. It reports the element click,
 * then submits the login through LoginPasswordFragment. If the agreement checkbox is unchecked, it
 * instead hides the keyboard and shows the protocol dialog. The nested ProtocolDismissListener
 * resumes the login after that dialog closes, so a tap made before agreeing still logs in once the
 * user agrees.
 */
package login.page;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.ClickableWidget;

import app.login4.VisibilityListener;

import app.login.event.ElementReporter;
import app.login.event.LoginResultReporter;

import app.login3.LoginProtocolHelper;

import login.reason.PopupConfig;

import util.DimensionUtils;

public class ConfirmClickListener extends ClickableWidget {
    public final LoginPasswordFragment page;

    @Override
    public void doClick(View view) {
        // When this call returns true the click counts as handled and nothing below runs. The same
        // guard pattern wraps the bodies of most methods in these login classes.
        if (PatchProxy.applyVoidOneRefs(view, this, ConfirmClickListener.class, "1")) {
            return;
        }
        ClientContent.ContentPackage contentPackage = this.page.loginFragment.getContentPackage();
        // The click is reported here only when the LoginResultReporter check returns false.
        if (!PatchProxy.applyVoidOneRefs(contentPackage, (Object) null, LoginResultReporter.class, "7")) {
            ElementReporter.reportElement("", 1, 6, contentPackage);
        }
        if (!this.page.isProtocolChecked()) {
            DimensionUtils.hideSoftInput(this.page.getActivity().getWindow());
            // The dialog receives the page params current at this moment and a dismiss listener
            // bound to this page. No login is submitted on this path until the dialog closes.
            LoginProtocolHelper.showLoginProtocolDialog(this.page.getActivity(), new PopupConfig(false, this.page.loginParams.get(), new ProtocolDismissListener()));
            return;
        }
        this.page.submitLogin();
    }

    public ConfirmClickListener(LoginPasswordFragment loginPasswordFragment) {
        this.page = loginPasswordFragment;
    }

    // Continues the login once the protocol dialog is closed with the agreement accepted
    public class ProtocolDismissListener implements VisibilityListener {
        @Override
        public void onDismiss() {
            if (PatchProxy.applyVoid(this, ProtocolDismissListener.class, "1")) {
                return;
            }
            // Refreshes the checkbox before checking the agreement, so a choice made in
            // the dialog is seen.
            LoginProtocolHelper.updateCheckbox(ConfirmClickListener.this.page.agreementView);
            if (ConfirmClickListener.this.page.isProtocolChecked()) {
                ConfirmClickListener.this.page.submitLogin();
            }
        }

        @Override
        public void onShow() {
        }
    }
}
