/*
 * Accessor that reads and replaces the accountList field of a MultiLoginAccountSelectFragment,
 * holding the MultiLoginBinder as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiLoginAccountSelectFragment;

import java.util.List;

public class MultiLoginSelectAccountListAccessor extends Accessor {
    public final MultiLoginBinder owner;
    public final MultiLoginAccountSelectFragment target;

    public MultiLoginSelectAccountListAccessor(MultiLoginBinder multiLoginBinder, MultiLoginAccountSelectFragment multiLoginAccountSelectFragment) {
        this.owner = multiLoginBinder;
        this.target = multiLoginAccountSelectFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.accountList;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast is to a raw List, so element types are not checked; a value that is not a List
        // throws ClassCastException.
        this.target.accountList = (List) obj;
    }
}
