/*
 * Accessor over the loginResponse field of a MultiRetrieveAccountSelectFragment: get returns
 * whatever the field holds at call time, including null, and set stores the given response
 * directly on the fragment.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiRetrieveAccountSelectFragment;

public class MultiRetrieveLoginResponseAccessor extends Accessor {
    public final MultiRetrieveOwner owner;
    public final MultiRetrieveAccountSelectFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        // Reads the field on every call, so a value set through this accessor or by the fragment
        // itself is seen at once.
        return this.target.loginResponse;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Only accountmodel.LoginResponse or null is accepted. Any other value throws
        // ClassCastException before the field changes.
        this.target.loginResponse = (accountmodel.LoginResponse) obj;
    }

    public MultiRetrieveLoginResponseAccessor(MultiRetrieveOwner multiRetrieveOwner, MultiRetrieveAccountSelectFragment multiRetrieveAccountSelectFragment) {
        this.owner = multiRetrieveOwner;
        this.target = multiRetrieveAccountSelectFragment;
    }
}
