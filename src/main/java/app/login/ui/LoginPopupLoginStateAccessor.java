/*
 * Accessor over the loginStateSubject PublishSubject of an AbstractLoginPopup; get reads the field
 * at call time and set replaces it.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginPopupLoginStateAccessor extends Accessor {
    public final LoginPopupProvider owner;
    public final AbstractLoginPopup target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.loginStateSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Stores the given subject directly on the popup; old subscribers stay on the replaced
        // instance, and a non-PublishSubject value throws ClassCastException.
        this.target.loginStateSubject = (io.reactivex.subjects.PublishSubject) obj;
    }

    public LoginPopupLoginStateAccessor(LoginPopupProvider loginPopupProvider, AbstractLoginPopup abstractLoginPopup) {
        this.owner = loginPopupProvider;
        this.target = abstractLoginPopup;
    }
}
