/*
 * Accessor that reads and replaces the countryCode String field of a SetPasswordFragment.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.SetPasswordFragment;

public class SetPasswordCountryCodeAccessor extends Accessor {
    public final SetPasswordOwner owner;
    public final SetPasswordFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.countryCode;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Non-String values throw ClassCastException and leave the field unchanged. null passes
        // and is stored as is; no validation or trimming happens here.
        this.target.countryCode = (String) obj;
    }

    public SetPasswordCountryCodeAccessor(SetPasswordOwner setPasswordOwner, SetPasswordFragment setPasswordFragment) {
        this.owner = setPasswordOwner;
        this.target = setPasswordFragment;
    }
}
