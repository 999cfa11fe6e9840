/*
 * Accessor that reads and replaces the map field of a ResetSelectedAccountPasswordFragment,
 * holding the ResetPasswordBinder as owner.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ResetSelectedAccountPasswordFragment;

import java.util.Map;

public class ResetPasswordMapAccessor extends Accessor {
    public final ResetPasswordBinder owner;
    public final ResetSelectedAccountPasswordFragment target;

    public ResetPasswordMapAccessor(ResetPasswordBinder resetPasswordBinder, ResetSelectedAccountPasswordFragment resetSelectedAccountPasswordFragment) {
        this.owner = resetPasswordBinder;
        this.target = resetSelectedAccountPasswordFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.map;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast is to a raw Map, so key and value types are not checked; a value that is not a
        // Map throws ClassCastException.
        this.target.map = (Map) obj;
    }
}
