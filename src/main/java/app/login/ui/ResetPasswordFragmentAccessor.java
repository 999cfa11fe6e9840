/*
 * Accessor whose get returns the ResetSelectedAccountPasswordFragment target itself rather than a
 * field; it keeps the ResetPasswordBinder as owner and defines no set.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ResetSelectedAccountPasswordFragment;

public class ResetPasswordFragmentAccessor extends Accessor {
    public final ResetPasswordBinder owner;
    public final ResetSelectedAccountPasswordFragment target;

    public ResetPasswordFragmentAccessor(ResetPasswordBinder resetPasswordBinder, ResetSelectedAccountPasswordFragment resetSelectedAccountPasswordFragment) {
        this.owner = resetPasswordBinder;
        this.target = resetSelectedAccountPasswordFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target;
    }
}
