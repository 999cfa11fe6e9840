/*
 * Exposes a PhoneLoginFragment through an AccessorRegistry. writeTo casts the object, passes six
 * accessors with string keys to accessorRegistry.i, and last passes an accessor for the fragment
 * itself, with the fragment class, to h.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;
import composite.views.ValueSerializer;

public final class PhoneLoginBinder implements ValueSerializer {
    @Override // composite.views.ValueSerializer
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        // Throws ClassCastException for anything but a PhoneLoginFragment, before any accessor is
        // built.
        PhoneLoginFragment phoneLoginFragment = (PhoneLoginFragment) obj;
        accessorRegistry.i("FROM_ONE_KEY_LOGIN_PAGE", new PhoneLoginBooleanAccessor(this, phoneLoginFragment));
        accessorRegistry.i("KEY_IS_INPUT_PHONE_ELEGAL", new PhoneLoginPhoneLegalAccessor(this, phoneLoginFragment));
        accessorRegistry.i("KEY_IS_USER_INPUT_PASSWORD_EMPTY", new PhoneLoginPasswordEmptyAccessor(this, phoneLoginFragment));
        accessorRegistry.i("KEY_IS_USER_INPUT_PHONE_EMPTY", new PhoneLoginPhoneEmptyAccessor(this, phoneLoginFragment));
        accessorRegistry.i("KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY", new PhoneLoginVerifyCodeEmptyAccessor(this, phoneLoginFragment));
        accessorRegistry.i("KEY_WAS_USER_LOGIN_FAILED", new PhoneLoginFailedAccessor(this, phoneLoginFragment));
        // h may throw IllegalArgumentException; it is caught and ignored, and the six calls to i
        // above are not rolled back.
        try {
            accessorRegistry.h(PhoneLoginFragment.class, new PhoneLoginAccessor(this, phoneLoginFragment));
        } catch (IllegalArgumentException unused) {
        }
    }
}
