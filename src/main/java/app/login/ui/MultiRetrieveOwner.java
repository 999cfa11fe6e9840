package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.MultiRetrieveAccountSelectFragment;

import composite.views.ValueSerializer;

/**
 * Registers the accessors of one MultiRetrieveAccountSelectFragment: its accounts and their token
 * info under the keys the multi-account pages' presenters read, the answer that named them and the
 * reset method's answer, then the fragment itself under its class.
 */
public final class MultiRetrieveOwner implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        MultiRetrieveAccountSelectFragment fragment = (MultiRetrieveAccountSelectFragment) obj;
        accessorRegistry.i("LOGIN_MULTI_USER_INFO", new MultiRetrieveAccountListAccessor(this, fragment));
        accessorRegistry.i("LOGIN_MULTI_USER_TOKEN", new MultiRetrieveAccountMapAccessor(this, fragment));
        accessorRegistry.i("LOGIN_MULTI_USER_RESPONSE", new MultiRetrieveLoginResponseAccessor(this, fragment));
        accessorRegistry.i("LOGIN_MULTI_RETRIEVE_STATE", new MultiRetrieveStateAccessor(this, fragment));
        accessorRegistry.h(MultiRetrieveAccountSelectFragment.class, new MultiRetrieveAccessor(this, fragment));
    }
}
