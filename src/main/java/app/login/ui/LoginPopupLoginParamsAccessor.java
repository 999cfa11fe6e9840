/*
 * Accessor that calls getLoginParams() on the AbstractLoginPopup on every get instead of reading a
 * field, so it returns whatever that method yields at call time. set is not overridden.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginPopupLoginParamsAccessor extends Accessor {
    public final LoginPopupProvider owner;
    public final AbstractLoginPopup target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.getLoginParams();
    }

    public LoginPopupLoginParamsAccessor(LoginPopupProvider loginPopupProvider, AbstractLoginPopup abstractLoginPopup) {
        this.owner = loginPopupProvider;
        this.target = abstractLoginPopup;
    }
}
