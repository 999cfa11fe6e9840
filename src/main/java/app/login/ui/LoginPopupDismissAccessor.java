/*
 * Accessor over the dismissSubject PublishSubject of an AbstractLoginPopup; get reads the field at
 * call time and set replaces it.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginPopupDismissAccessor extends Accessor {
    public final LoginPopupProvider owner;
    public final AbstractLoginPopup target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.dismissSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // After a swap, get returns the new subject while earlier subscribers remain on the old
        // one; a non-PublishSubject value throws ClassCastException.
        this.target.dismissSubject = (io.reactivex.subjects.PublishSubject) obj;
    }

    public LoginPopupDismissAccessor(LoginPopupProvider loginPopupProvider, AbstractLoginPopup abstractLoginPopup) {
        this.owner = loginPopupProvider;
        this.target = abstractLoginPopup;
    }
}
