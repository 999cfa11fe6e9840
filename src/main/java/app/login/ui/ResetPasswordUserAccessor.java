/*
 * Accessor that reads and replaces the user field of a ResetSelectedAccountPasswordFragment,
 * holding the ResetPasswordBinder as owner and the fragment as target.
 */
package app.login.ui;

import com.kwai.framework.model.user.User;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ResetSelectedAccountPasswordFragment;

public class ResetPasswordUserAccessor extends Accessor {
    public final ResetPasswordBinder owner;
    public final ResetSelectedAccountPasswordFragment target;

    public ResetPasswordUserAccessor(ResetPasswordBinder resetPasswordBinder, ResetSelectedAccountPasswordFragment resetSelectedAccountPasswordFragment) {
        this.owner = resetPasswordBinder;
        this.target = resetSelectedAccountPasswordFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.user;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast accepts a User or null, and any other object throws ClassCastException.
        this.target.user = (User) obj;
    }
}
