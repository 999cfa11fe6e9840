/*
 * Accessor that reads and replaces the accountList field of a MultiRetrieveAccountSelectFragment.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiRetrieveAccountSelectFragment;

import java.util.List;

public class MultiRetrieveAccountListAccessor extends Accessor {
    public final MultiRetrieveOwner owner;
    public final MultiRetrieveAccountSelectFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.accountList;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast is to the raw List type, so any List or null is accepted, and element types are
        // not checked here. The fragment receives this exact list object, not a copy made here.
        this.target.accountList = (List) obj;
    }

    public MultiRetrieveAccountListAccessor(MultiRetrieveOwner multiRetrieveOwner, MultiRetrieveAccountSelectFragment multiRetrieveAccountSelectFragment) {
        this.owner = multiRetrieveOwner;
        this.target = multiRetrieveAccountSelectFragment;
    }
}
