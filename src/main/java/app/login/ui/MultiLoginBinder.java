/*
 * Exposes a MultiLoginAccountSelectFragment through an AccessorRegistry. writeTo casts the object,
 * passes four accessors with string keys to accessorRegistry.i, then passes an accessor for the
 * fragment itself, with its class, to h.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.MultiLoginAccountSelectFragment;
import composite.views.ValueSerializer;

public final class MultiLoginBinder implements ValueSerializer {
    @Override // composite.views.ValueSerializer
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        // obj must be a MultiLoginAccountSelectFragment; otherwise ClassCastException is thrown
        // before any accessor is created.
        MultiLoginAccountSelectFragment multiLoginAccountSelectFragment = (MultiLoginAccountSelectFragment) obj;
        accessorRegistry.i("LOGIN_MULTI_USER_LOGIN_SOURCE", new MultiLoginTabAccessor(this, multiLoginAccountSelectFragment));
        accessorRegistry.i("LOGIN_MULTI_USER_PHONE", new MultiLoginAccountAccessor(this, multiLoginAccountSelectFragment));
        accessorRegistry.i("LOGIN_MULTI_USER_INFO", new MultiLoginSelectAccountListAccessor(this, multiLoginAccountSelectFragment));
        accessorRegistry.i("LOGIN_MULTI_USER_TOKEN", new MultiLoginSelectAccountMapAccessor(this, multiLoginAccountSelectFragment));
        // An IllegalArgumentException from h is caught and dropped, so writeTo still returns
        // normally; the four calls to i above are not undone.
        try {
            accessorRegistry.h(MultiLoginAccountSelectFragment.class, new MultiLoginSelectFragmentAccessor(this, multiLoginAccountSelectFragment));
        } catch (IllegalArgumentException unused) {
        }
    }
}
