/*
 * Extends the protocol-checkbox presenter to link it with two injected Boolean subjects. Each
 * checkbox click publishes the checked state to the phone-login subject, and any event on the
 * one-key-dialog subject makes this presenter reload. doInject must run before onBind, since
 * onBind only subscribes when the dialog subject was injected.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

import app.login.protocol.ProtocolPresenter;
import io.reactivex.Observer;
import io.reactivex.subjects.Subject;

public final class LoginProtocolPresenter extends ProtocolPresenter {

    @Nullable
    public Subject<Boolean> oneKeyDialogProtocolCheck;

    @Nullable
    public Subject<Boolean> phoneProtocolCheck;

    public LoginProtocolPresenter(boolean includeAccountProtocol) {
        super(includeAccountProtocol);
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, LoginProtocolPresenter.class, "1")) {
            super.onBind();
            observerDialogProtocolChecked();
        }
    }

    @Override
    public void onProtocolClick() {
        if (!PatchProxy.applyVoid(this, LoginProtocolPresenter.class, "4")) {
            super.onProtocolClick();
            // Read after super.onProtocolClick returns, so the value reflects whatever that call
            // changed; nothing is published if the subject was not injected.
            Observer resultSubject = this.phoneProtocolCheck;
            if (resultSubject != null) {
                resultSubject.onNext(isProtocolChecked());
            }
        }
    }

    @Override
    public void doInject() {
        if (!PatchProxy.applyVoid(this, LoginProtocolPresenter.class, "2")) {
            super.doInject();
            this.phoneProtocolCheck = (Subject) injectSubject("KEY_PHONE_LOGIN_PROTOCOL_CHECK");
            this.oneKeyDialogProtocolCheck = (Subject) injectSubject("KEY_ONE_KEY_DIALOG_PROTOCOL_CHECK");
        }
    }

    private final void observerDialogProtocolChecked() {
        Subject<Boolean> eventSubject;
        if (!PatchProxy.applyVoid(this, LoginProtocolPresenter.class, "3") && (eventSubject = this.oneKeyDialogProtocolCheck) != null) {
            // The subscription is handed to autoDispose; ProtocolResumeConsumer ignores the
            // emitted value and just reloads.
            autoDispose(eventSubject.subscribe(new ProtocolResumeConsumer(this)));
        }
    }
}
