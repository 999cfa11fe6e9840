/*
 * Accessor over the retrieveState field of a MultiRetrieveAccountSelectFragment, which is typed as
 * retrieve.MultiRetrieveTState.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiRetrieveAccountSelectFragment;

public class MultiRetrieveStateAccessor extends Accessor {
    public final MultiRetrieveOwner owner;
    public final MultiRetrieveAccountSelectFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.retrieveState;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // A value of another type throws ClassCastException before the field changes. null passes
        // the cast and is stored, leaving the fragment with no state object.
        this.target.retrieveState = (retrieve.MultiRetrieveTState) obj;
    }

    public MultiRetrieveStateAccessor(MultiRetrieveOwner multiRetrieveOwner, MultiRetrieveAccountSelectFragment multiRetrieveAccountSelectFragment) {
        this.owner = multiRetrieveOwner;
        this.target = multiRetrieveAccountSelectFragment;
    }
}
