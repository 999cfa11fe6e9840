/*
 * Accessor over the otherLoginBtnClickSubject field of an AbstractLoginPopup, created with a
 * LoginPopupProvider as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginPopupOtherLoginBtnClickAccessor extends Accessor {
    public final LoginPopupProvider owner;
    public final AbstractLoginPopup target;

    public LoginPopupOtherLoginBtnClickAccessor(LoginPopupProvider loginPopupProvider, AbstractLoginPopup abstractLoginPopup) {
        this.owner = loginPopupProvider;
        this.target = abstractLoginPopup;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.otherLoginBtnClickSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The popup's constructor subscribed OtherLoginConsumer to the earlier subject, so a
        // subject stored here has no such subscriber.
        this.target.otherLoginBtnClickSubject = (io.reactivex.subjects.Subject) obj;
    }
}
