/*
 * Exposes a PhoneOneKeyLoginV4Fragment through an AccessorRegistry. writeTo casts the object,
 * passes four accessors with string keys to i, then passes an accessor for the fragment itself,
 * with its class, to h.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.PhoneOneKeyLoginV4Fragment;
import composite.views.ValueSerializer;

public final class PhoneOneKeyBinder implements ValueSerializer {
    @Override // composite.views.ValueSerializer
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        // ClassCastException for any other object type, before anything reaches the registry.
        PhoneOneKeyLoginV4Fragment phoneOneKeyLoginV4Fragment = (PhoneOneKeyLoginV4Fragment) obj;
        accessorRegistry.i("KEY_IS_NEW_ONE_KEY_LOGIN_PAGE", new OneKeyLoginFlagAccessor(this, phoneOneKeyLoginV4Fragment));
        accessorRegistry.i("KEY_IS_NEW_ONE_KEY_LOGIN_PAGE_RESUME", new PhoneOneKeyLoginSubjectAccessor(this, phoneOneKeyLoginV4Fragment));
        accessorRegistry.i("LOGIN_LAST_LOGIN_PLATFORM", new PhoneOneKeyLoginIntegerAccessor(this, phoneOneKeyLoginV4Fragment));
        accessorRegistry.i("KEY_ON_PROTOCOL_CLICK_CALLBACK", new PhoneOneKeyLoginStateAccessor(this, phoneOneKeyLoginV4Fragment));
        // An IllegalArgumentException from h is swallowed so writeTo completes; the accessors
        // passed to i earlier are unaffected.
        try {
            accessorRegistry.h(PhoneOneKeyLoginV4Fragment.class, new PhoneOneKeyAccessor(this, phoneOneKeyLoginV4Fragment));
        } catch (IllegalArgumentException unused) {
        }
    }
}
