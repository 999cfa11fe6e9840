/*
 * Accessor that reads and replaces the clickHandler field of a PhoneOneKeyLoginV4Fragment, holding
 * the PhoneOneKeyBinder as owner and the fragment as target.
 */
package app.login.ui;

import app.login.protocol.BaseProtocolPresenter;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneOneKeyLoginV4Fragment;

public class PhoneOneKeyLoginStateAccessor extends Accessor {
    public final PhoneOneKeyBinder owner;
    public final PhoneOneKeyLoginV4Fragment target;

    public PhoneOneKeyLoginStateAccessor(PhoneOneKeyBinder phoneOneKeyBinder, PhoneOneKeyLoginV4Fragment phoneOneKeyLoginV4Fragment) {
        this.owner = phoneOneKeyBinder;
        this.target = phoneOneKeyLoginV4Fragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.clickHandler;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Only a BaseProtocolPresenter.ClickHandler or null can be stored; any other object throws
        // ClassCastException.
        this.target.clickHandler = (BaseProtocolPresenter.ClickHandler) obj;
    }
}
