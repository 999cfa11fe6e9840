/*
 * Accessor whose get returns the MultiRetrieveAccountSelectFragment it was built with, not one of
 * its fields. owner holds the MultiRetrieveOwner passed to the constructor, and set is not
 * overridden.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiRetrieveAccountSelectFragment;

public class MultiRetrieveAccessor extends Accessor {
    public final MultiRetrieveOwner owner;
    public final MultiRetrieveAccountSelectFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target;
    }

    public MultiRetrieveAccessor(MultiRetrieveOwner multiRetrieveOwner, MultiRetrieveAccountSelectFragment multiRetrieveAccountSelectFragment) {
        this.owner = multiRetrieveOwner;
        this.target = multiRetrieveAccountSelectFragment;
    }
}
