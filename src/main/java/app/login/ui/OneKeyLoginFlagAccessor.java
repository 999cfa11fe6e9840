/*
 * Exposes the one-key phone login fragment's oneKeyLoginFlag to the registry for reading and
 * replacement.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.PhoneOneKeyLoginV4Fragment;

public class OneKeyLoginFlagAccessor extends Accessor {
    public final PhoneOneKeyBinder registrar;
    public final PhoneOneKeyLoginV4Fragment fragment;

    @Override public Object get() {
        // Reads the flag live from the fragment.
        return fragment.oneKeyLoginFlag;
    }
    @Override public void set(Object value) {
        // A non-Boolean value throws ClassCastException.
        fragment.oneKeyLoginFlag = (Boolean) value;
    }
    public OneKeyLoginFlagAccessor(PhoneOneKeyBinder registrar, PhoneOneKeyLoginV4Fragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }
}
