/*
 * Accessor that reads and writes the flag field of a PhoneLoginFragment, holding the
 * PhoneLoginBinder as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

public class PhoneLoginBooleanAccessor extends Accessor {
    public final PhoneLoginBinder owner;
    public final PhoneLoginFragment target;

    public PhoneLoginBooleanAccessor(PhoneLoginBinder phoneLoginBinder, PhoneLoginFragment phoneLoginFragment) {
        this.owner = phoneLoginBinder;
        this.target = phoneLoginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.flag;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Casts to the boxed Boolean, so null passes the cast, while any other type throws
        // ClassCastException.
        this.target.flag = (Boolean) obj;
    }
}
