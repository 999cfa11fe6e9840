/*
 * Accessor that reads and writes the number field of a PhoneOneKeyLoginV4Fragment, holding the
 * PhoneOneKeyBinder as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneOneKeyLoginV4Fragment;

public class PhoneOneKeyLoginIntegerAccessor extends Accessor {
    public final PhoneOneKeyBinder owner;
    public final PhoneOneKeyLoginV4Fragment target;

    public PhoneOneKeyLoginIntegerAccessor(PhoneOneKeyBinder phoneOneKeyBinder, PhoneOneKeyLoginV4Fragment phoneOneKeyLoginV4Fragment) {
        this.owner = phoneOneKeyBinder;
        this.target = phoneOneKeyLoginV4Fragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.number;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Casts to the boxed Integer, so null passes the cast, while a value of any other type
        // throws ClassCastException.
        this.target.number = (Integer) obj;
    }
}
