/*
 * Exposes a LoginFragment's values through an AccessorRegistry. writeTo casts the object, builds
 * five accessors and passes each with a string key to accessorRegistry.i. Last, it passes an
 * accessor for the fragment itself, with the LoginFragment class, to h.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import composite.views.ValueSerializer;

public final class LoginBinder implements ValueSerializer {
    @Override // composite.views.ValueSerializer
    public void writeTo(AccessorRegistry accessorRegistry, Object obj) {
        // obj must be a LoginFragment; any other type throws ClassCastException before any
        // accessor is built.
        LoginFragment loginFragment = (LoginFragment) obj;
        accessorRegistry.i("KEY_CLICK_PROTOCOL_BUBBLE_SUBJECT", new LoginPanelAccessor(this, loginFragment));
        accessorRegistry.i("KEY_LOGIN_FROM_PAGE", new LoginFragmentFromPageAccessor(this, loginFragment));
        accessorRegistry.i("KEY_IS_LOGIN_PAGE_RESUME", new LoginFragmentOneSubjectAccessor(this, loginFragment));
        accessorRegistry.i("KEY_IS_PASSWORD_LOGIN", new LoginFragmentTwoSubjectAccessor(this, loginFragment));
        accessorRegistry.i("LOGIN_PAGE_PARAMS", new LoginPageParamsAccessor(this, loginFragment));
        // An IllegalArgumentException from h is caught and ignored, so writeTo still returns
        // normally; the five calls to i above are not undone.
        try {
            accessorRegistry.h(LoginFragment.class, new LoginFragmentAccessor(this, loginFragment));
        } catch (IllegalArgumentException unused) {
        }
    }
}
