/*
 * Gives the registry read and write access to the account selection fragment's tabIndex.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiLoginAccountSelectFragment;

public class MultiLoginTabAccessor extends Accessor {
    public final MultiLoginBinder registrar;
    public final MultiLoginAccountSelectFragment fragment;

    @Override public Object get() {
        // Returns the tab index held by the fragment at the moment of the call.
        return fragment.tabIndex;
    }
    @Override public void set(Object value) {
        // A non-Integer value throws ClassCastException.
        fragment.tabIndex = (Integer) value;
    }
    public MultiLoginTabAccessor(MultiLoginBinder registrar, MultiLoginAccountSelectFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }
}
