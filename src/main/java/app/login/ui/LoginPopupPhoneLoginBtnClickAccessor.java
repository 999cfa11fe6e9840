/*
 * Accessor over the phoneLoginBtnClickSubject field of an AbstractLoginPopup, created with a
 * LoginPopupProvider as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginPopupPhoneLoginBtnClickAccessor extends Accessor {
    public final LoginPopupProvider owner;
    public final AbstractLoginPopup target;

    public LoginPopupPhoneLoginBtnClickAccessor(LoginPopupProvider loginPopupProvider, AbstractLoginPopup abstractLoginPopup) {
        this.owner = loginPopupProvider;
        this.target = abstractLoginPopup;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.phoneLoginBtnClickSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The popup's constructor subscribed ReloadOnBoolConsumer to the earlier subject, so a
        // subject stored here has no such subscriber.
        this.target.phoneLoginBtnClickSubject = (io.reactivex.subjects.Subject) obj;
    }
}
