/*
 * Accessor that reads and writes the fromPage field of a LoginFragment. It keeps the LoginBinder
 * as owner, while get and set use only target.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import com.velbeno.login.util.LoginPageLauncher;

public class LoginFragmentFromPageAccessor extends Accessor {
    public final LoginBinder owner;
    public final LoginFragment target;

    public LoginFragmentFromPageAccessor(LoginBinder loginBinder, LoginFragment loginFragment) {
        this.owner = loginBinder;
        this.target = loginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.fromPage;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast throws ClassCastException for a value of any other type, while null is stored
        // as is.
        this.target.fromPage = (LoginPageLauncher.FromPage) obj;
    }
}
