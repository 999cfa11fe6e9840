/*
 * Exposes a ResetSelectedAccountPasswordFragment through an AccessorRegistry. writeTo casts the
 * object, passes two accessors with string keys to i, then passes an accessor for the fragment
 * itself, with its class, to h.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.ResetSelectedAccountPasswordFragment;
import composite.views.ValueSerializer;

public final class ResetPasswordBinder implements ValueSerializer {
    @Override // composite.views.ValueSerializer
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        ResetSelectedAccountPasswordFragment resetSelectedAccountPasswordFragment = (ResetSelectedAccountPasswordFragment) obj;
        accessorRegistry.i("LOGIN_MULTI_SELECTED_USER_INFO", new ResetPasswordUserAccessor(this, resetSelectedAccountPasswordFragment));
        accessorRegistry.i("LOGIN_MULTI_SELECTED_USER_TOKEN", new ResetPasswordMapAccessor(this, resetSelectedAccountPasswordFragment));
        // An IllegalArgumentException from h is caught and ignored; the two accessors passed to i
        // before it are not undone.
        try {
            accessorRegistry.h(ResetSelectedAccountPasswordFragment.class, new ResetPasswordFragmentAccessor(this, resetSelectedAccountPasswordFragment));
        } catch (IllegalArgumentException unused) {
        }
    }
}
