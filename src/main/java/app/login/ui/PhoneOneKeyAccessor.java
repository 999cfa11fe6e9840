/*
 * Accessor whose get returns the PhoneOneKeyLoginV4Fragment it wraps; PhoneOneKeyBinder passes it,
 * with that fragment class, to the registry's h. set is not overridden.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneOneKeyLoginV4Fragment;

public class PhoneOneKeyAccessor extends Accessor {
    public final PhoneOneKeyBinder owner;
    public final PhoneOneKeyLoginV4Fragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target;
    }

    public PhoneOneKeyAccessor(PhoneOneKeyBinder phoneOneKeyBinder, PhoneOneKeyLoginV4Fragment phoneOneKeyLoginV4Fragment) {
        this.owner = phoneOneKeyBinder;
        this.target = phoneOneKeyLoginV4Fragment;
    }
}
