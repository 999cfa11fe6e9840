/*
 * Accessor over the closeLoginBtnClickSubject PublishSubject of an AbstractLoginPopup: get returns
 * the popup's current subject and set swaps in another.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginPopupCloseLoginBtnClickAccessor extends Accessor {
    public final LoginPopupProvider owner;
    public final AbstractLoginPopup target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.closeLoginBtnClickSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Only the field changes, so subscribers of the old subject stay attached to it. A value
        // that is not a PublishSubject throws ClassCastException before the assignment.
        this.target.closeLoginBtnClickSubject = (io.reactivex.subjects.PublishSubject) obj;
    }

    public LoginPopupCloseLoginBtnClickAccessor(LoginPopupProvider loginPopupProvider, AbstractLoginPopup abstractLoginPopup) {
        this.owner = loginPopupProvider;
        this.target = abstractLoginPopup;
    }
}
