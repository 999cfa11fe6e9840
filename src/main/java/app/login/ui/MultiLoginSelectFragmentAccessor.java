/*
 * Accessor whose get returns the MultiLoginAccountSelectFragment target itself rather than one of
 * its fields. It defines no set override and keeps the MultiLoginBinder as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiLoginAccountSelectFragment;

public class MultiLoginSelectFragmentAccessor extends Accessor {
    public final MultiLoginBinder owner;
    public final MultiLoginAccountSelectFragment target;

    public MultiLoginSelectFragmentAccessor(MultiLoginBinder multiLoginBinder, MultiLoginAccountSelectFragment multiLoginAccountSelectFragment) {
        this.owner = multiLoginBinder;
        this.target = multiLoginAccountSelectFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target;
    }
}
