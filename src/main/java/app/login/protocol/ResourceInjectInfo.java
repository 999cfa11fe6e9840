/*
 * Protocol presenter that redraws its checkbox both when another login dialog signals and when the
 * login page resumes, and binds the terms text with the listener it is given. onCreate reads two
 * optional injected subjects after the base fields are set. onBind subscribes to each subject only
 * if it is present, and only after the base setup has run.
 */
package app.login.protocol;

import android.view.View;

import app.login3.LoginProtocolHelper;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.image.KwaiImageView;

import util.ViewFinder;

import io.reactivex.subjects.Subject;

public class ResourceInjectInfo extends BaseProtocolPresenter {
    public Subject<Boolean> otherDialogSubject;
    public Subject<Boolean> resumeSubject;

    @Override // app.login.protocol.BaseProtocolPresenter
    public void showProtocolText(@androidx.annotation.NonNull View.OnClickListener onClickListener, int linkColor, int textColor) {
        if (!PatchProxy.applyVoidObjectIntInt(ResourceInjectInfo.class, "4", this, onClickListener, linkColor, textColor)) {
            // Same binding as FeedSeekBarComponent: the listener is passed through and the final
            // flag is false.
            LoginProtocolHelper.bindTermsText(getActivity(), linkColor, textColor, onClickListener, this.protocolTip, this.loginPageParams.get(), false);
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ResourceInjectInfo.class, "2")) {
            super.doBindView(view);
            // Looks the checkbox up again by the same id that the base doBindView used.
            this.checkbox = (KwaiImageView) ViewFinder.findView(view, R.id.protocol_checkbox);
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void onCreate() {
        if (!PatchProxy.applyVoid(this, ResourceInjectInfo.class, "1")) {
            super.onCreate();
            // Either key may be absent; onBind checks each subject for null before subscribing.
            this.otherDialogSubject = (Subject) getInjectedValue("OTHER_LOGIN_DIALOG_SUBJECT");
            this.resumeSubject = (Subject) getInjectedValue("KEY_IS_LOGIN_PAGE_RESUME");
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void onBind() {
        if (!PatchProxy.applyVoid(this, ResourceInjectInfo.class, "3")) {
            super.onBind();
            Subject<Boolean> eventSubject = this.otherDialogSubject;
            if (eventSubject != null) {
                // Each emission, true or false, redraws the checkbox through KeyConfigStore or
                // ShopExpInfo.
                addDisposable(eventSubject.subscribe(new KeyConfigStore(this)));
            }
            Subject<Boolean> eventSubject2 = this.resumeSubject;
            if (eventSubject2 != null) {
                addDisposable(eventSubject2.subscribe(new ShopExpInfo(this)));
            }
        }
    }

    @Override // app.login.protocol.BaseProtocolPresenter
    public void updateView() {
        if (!PatchProxy.applyVoid(this, ResourceInjectInfo.class, "5")) {
            // The checkbox image follows the stored agreement state.
            LoginProtocolHelper.setCheckboxState(this.checkbox, isProtocolChecked());
        }
    }
}
