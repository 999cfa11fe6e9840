/*
 * Accessor whose get returns the bound LoginFragment itself rather than one of its fields;
 * LoginBinder passes it to the registry's h with the LoginFragment class. Only get is overridden.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.LoginFragment;

public class LoginFragmentAccessor extends Accessor {
    public final LoginBinder owner;
    public final LoginFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target;
    }

    public LoginFragmentAccessor(LoginBinder loginBinder, LoginFragment loginFragment) {
        this.owner = loginBinder;
        this.target = loginFragment;
    }
}
