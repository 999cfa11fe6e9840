package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import composite.views.ValueSerializer;

/**
 * Registers a login popup's button and result subjects and its login params under the keys its
 * presenters read, then the popup itself under AbstractLoginPopup.class.
 */
public final class LoginPopupProvider implements ValueSerializer {
    @Override // composite.views.ValueSerializer
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        AbstractLoginPopup popup = (AbstractLoginPopup) obj;
        accessorRegistry.i("KEY_CLOSE_LOGIN_BTN_CLICK", new LoginPopupCloseLoginBtnClickAccessor(this, popup));
        accessorRegistry.i("KEY_LOGIN_FAIL", new LoginPopupLoginFailAccessor(this, popup));
        accessorRegistry.i("KEY_OTHER_LOGIN_BTN_CLICK", new LoginPopupOtherLoginBtnClickAccessor(this, popup));
        accessorRegistry.i("KEY_PHONE_LOGIN_BTN_CLICK", new LoginPopupPhoneLoginBtnClickAccessor(this, popup));
        accessorRegistry.i("LOGIN_PAGE_PARAMS", new LoginPopupLoginParamsAccessor(this, popup));
        // A rejected class registration is swallowed, so the keyed entries stay.
        try {
            accessorRegistry.h(AbstractLoginPopup.class, new LoginStateAccessor(this, popup));
        } catch (IllegalArgumentException unused) {
        }
    }
}
