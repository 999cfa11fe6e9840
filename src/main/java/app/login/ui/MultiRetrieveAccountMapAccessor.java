/*
 * Accessor that reads and replaces the accountMap field of a MultiRetrieveAccountSelectFragment.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiRetrieveAccountSelectFragment;

import java.util.Map;

public class MultiRetrieveAccountMapAccessor extends Accessor {
    public final MultiRetrieveOwner owner;
    public final MultiRetrieveAccountSelectFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.accountMap;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The raw Map cast accepts any Map or null without checking key or value types. The
        // fragment holds this exact map object, so changes made through the caller's reference are
        // visible to it.
        this.target.accountMap = (Map) obj;
    }

    public MultiRetrieveAccountMapAccessor(MultiRetrieveOwner multiRetrieveOwner, MultiRetrieveAccountSelectFragment multiRetrieveAccountSelectFragment) {
        this.owner = multiRetrieveOwner;
        this.target = multiRetrieveAccountSelectFragment;
    }
}
