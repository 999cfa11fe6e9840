/*
 * Accessor that reads and replaces the accountMap field of a MultiLoginAccountSelectFragment,
 * holding the MultiLoginBinder as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MultiLoginAccountSelectFragment;

import java.util.Map;

public class MultiLoginSelectAccountMapAccessor extends Accessor {
    public final MultiLoginBinder owner;
    public final MultiLoginAccountSelectFragment target;

    public MultiLoginSelectAccountMapAccessor(MultiLoginBinder multiLoginBinder, MultiLoginAccountSelectFragment multiLoginAccountSelectFragment) {
        this.owner = multiLoginBinder;
        this.target = multiLoginAccountSelectFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.accountMap;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast is to a raw Map, so key and value types are not checked; a value that is not a
        // Map throws ClassCastException.
        this.target.accountMap = (Map) obj;
    }
}
