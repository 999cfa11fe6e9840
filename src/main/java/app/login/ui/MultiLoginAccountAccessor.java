/*
 * Gives the registry read and write access to the account selection fragment's accountKey string.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiLoginAccountSelectFragment;

public class MultiLoginAccountAccessor extends Accessor {
    public final MultiLoginBinder registrar;
    public final MultiLoginAccountSelectFragment fragment;

    @Override public Object get() {
        // Reads the current field value on each call.
        return fragment.accountKey;
    }
    @Override public void set(Object value) {
        // A non-String value throws ClassCastException; null passes the cast and is stored.
        fragment.accountKey = (String) value;
    }
    public MultiLoginAccountAccessor(MultiLoginBinder registrar, MultiLoginAccountSelectFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }
}
