/*
 * Accessor over the thirdLoginBtnClickSubject PublishSubject of an AbstractLoginPopup: get returns
 * the popup's current subject and set swaps in another.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginPopupThirdLoginBtnClickAccessor extends Accessor {
    public final LoginPopupProvider owner;
    public final AbstractLoginPopup target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.thirdLoginBtnClickSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Only the field reference changes, so anything subscribed to the old subject keeps
        // listening to it. A value that is not a PublishSubject throws ClassCastException.
        this.target.thirdLoginBtnClickSubject = (io.reactivex.subjects.PublishSubject) obj;
    }

    public LoginPopupThirdLoginBtnClickAccessor(LoginPopupProvider loginPopupProvider, AbstractLoginPopup abstractLoginPopup) {
        this.owner = loginPopupProvider;
        this.target = abstractLoginPopup;
    }
}
