/*
 * Protocol presenter that binds the terms text with the tip-click listener it is given, and
 * redraws its checkbox whenever the page-resume subject emits. onCreate and onBind call the base
 * first, so the page params, the bubble subject and the text loading are in place before the
 * resume subscription is added.
 */
package app.login.protocol;

import android.view.View;

import app.login3.LoginProtocolHelper;

import com.kwai.robust.PatchProxy;

import io.reactivex.subjects.Subject;

public class FeedSeekBarComponent extends BaseProtocolPresenter {
    public Subject<Boolean> resumeSubject;

    @Override // app.login.protocol.BaseProtocolPresenter
    public void showProtocolText(@androidx.annotation.NonNull View.OnClickListener onClickListener, int linkColor, int textColor) {
        if (!PatchProxy.applyVoidObjectIntInt(FeedSeekBarComponent.class, "3", this, onClickListener, linkColor, textColor)) {
            // Passes the listener through with the final flag false; ZenreVelPresenter instead
            // passes null and true.
            LoginProtocolHelper.bindTermsText(getActivity(), linkColor, textColor, onClickListener, this.protocolTip, this.loginPageParams.get(), false);
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void onCreate() {
        if (!PatchProxy.applyVoid(this, FeedSeekBarComponent.class, "1")) {
            super.onCreate();
            // May be null; onBind skips the subscription in that case.
            this.resumeSubject = (Subject) getInjectedValue("KEY_IS_LOGIN_PAGE_RESUME");
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void onBind() {
        if (!PatchProxy.applyVoid(this, FeedSeekBarComponent.class, "2")) {
            super.onBind();
            Subject<Boolean> eventSubject = this.resumeSubject;
            if (eventSubject != null) {
                addDisposable(eventSubject.subscribe(new BridgeInfo(this)));
            }
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void updateView() {
        if (!PatchProxy.applyVoid(this, FeedSeekBarComponent.class, "4")) {
            // The checkbox image follows the stored agreement state read by isProtocolChecked().
            LoginProtocolHelper.setCheckboxState(this.checkbox, isProtocolChecked());
        }
    }
}
