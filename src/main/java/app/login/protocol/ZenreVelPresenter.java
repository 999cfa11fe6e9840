/*
 * Protocol presenter that can show either the login-agreement or the terms text, and logs its own
 * click event instead of using the base reporter. A click toggles the stored agreement, copies it
 * for login source 97, redraws the checkbox, and then builds an AGREE_PRIVACY_POLICY event with
 * the status and belong_pos. The session id and source are added when page params exist, and the
 * event is sent through a LogManager obtained from ServiceLocator. showProtocolText passes null
 * rather than the listener it receives, and the page-resume subject redraws the checkbox on each
 * emission.
 */
package app.login.protocol;

import android.view.View;

import app.exception.JsonBuilder;
import app.log.report.EventLogUtils;
import app.login.event.LoginSourceEventReporter;
import app.login3.LoginProtocolHelper;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.LogManager;

import loginmodel.LoginPageParams;

import io.reactivex.subjects.Subject;

import service.ServiceLocator;

public class ZenreVelPresenter extends BaseProtocolPresenter {
    public String belongPos;
    /**
     * Optional; onBind subscribes only when this is present.
     */
    public Subject<Boolean> resumeSubject;
    public boolean useDialogStyle;

    /**
     * useDialogStyle is kept as given. belongPos is logged as belong_pos with each toggle.
     */
    public ZenreVelPresenter(boolean useDialogStyle, String belongPos) {
        if (!PatchProxy.applyVoidBooleanObject(ZenreVelPresenter.class, "1", this, useDialogStyle, belongPos)) {
            this.useDialogStyle = useDialogStyle;
            this.belongPos = belongPos;
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void onBind() {
        if (!PatchProxy.applyVoid(this, ZenreVelPresenter.class, "3")) {
            super.onBind();
            Subject<Boolean> eventSubject = this.resumeSubject;
            if (eventSubject != null) {
                addDisposable(eventSubject.subscribe(new DeleteConfirmListener(this)));
            }
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void onCreate() {
        if (!PatchProxy.applyVoid(this, ZenreVelPresenter.class, "2")) {
            super.onCreate();
            this.resumeSubject = (Subject) getInjectedValue("KEY_IS_LOGIN_PAGE_RESUME");
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void onProtocolClick() {
        if (!PatchProxy.applyVoid(this, ZenreVelPresenter.class, "5")) {
            boolean toggleProtocolChecked = toggleProtocolChecked();
            if (this.loginPageParams.get().mLoginSource == 97) {
                LoginProtocolHelper.agreementChecked = toggleProtocolChecked;
            }
            updateView();
            LoginPageParams params = this.loginPageParams.get();
            String belongPos = this.belongPos;
            // Build and log the agree/disagree privacy policy event
            if (!PatchProxy.applyVoidBooleanObjectObject(LoginSourceEventReporter.class, "4", null, toggleProtocolChecked, params, belongPos)) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "AGREE_PRIVACY_POLICY";
                JsonBuilder paramsBuilder = JsonBuilder.create();
                // True is logged as agree and false as disagree.
                paramsBuilder.putString("status", toggleProtocolChecked ? "agree" : "disagree");
                paramsBuilder.putString("belong_pos", belongPos);
                ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
                ClientContent.LoginSourcePackage loginSourcePackage = new ClientContent.LoginSourcePackage();
                // Without params the event is still logged, but with no session id and no source.
                if (params != null) {
                    paramsBuilder.putString("start_login_session_id", params.mSourcePageSessionId);
                    loginSourcePackage.source = params.mLoginSource;
                }
                elementPackage.params = paramsBuilder.toJsonString();
                contentPackage.loginSourcePackage = loginSourcePackage;
                ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
                clickEvent.type = 1;
                clickEvent.elementPackage = elementPackage;
                clickEvent.contentPackage = contentPackage;
                ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
                float f = EventLogUtils.randomFloat;
            }
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void updateView() {
        if (!PatchProxy.applyVoid(this, ZenreVelPresenter.class, "6")) {
            LoginProtocolHelper.setCheckboxState(this.checkbox, isProtocolChecked());
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void showProtocolText(@androidx.annotation.NonNull View.OnClickListener onClickListener, int linkColor, int textColor) {
        if (!PatchProxy.applyVoidObjectIntInt(ZenreVelPresenter.class, "4", this, onClickListener, linkColor, textColor)) {
            // useDialogStyle binds the login-agreement text; otherwise the terms text is bound
            // with the final flag true, where the other subclasses pass false.
            if (this.useDialogStyle) {
                LoginProtocolHelper.bindLoginAgreementText(getActivity(), linkColor, textColor, null, this.protocolTip, null, this.loginPageParams.get());
            } else {
                LoginProtocolHelper.bindTermsText(getActivity(), linkColor, textColor, null, this.protocolTip, this.loginPageParams.get(), true);
            }
        }
    }
}
