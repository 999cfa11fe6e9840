/*
 * Accessor that reads and replaces the loginPageParams field of one LoginFragment; LoginBinder
 * pairs it with the LOGIN_PAGE_PARAMS key.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.LoginFragment;

public class LoginPageParamsAccessor extends Accessor {
    public final LoginBinder owner;
    public final LoginFragment target;

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.loginPageParams;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // Writes straight into the fragment, so later get calls return the new value. A value that
        // is not a LoginPageParams throws ClassCastException and leaves the field as it was.
        this.target.loginPageParams = (loginmodel.LoginPageParams) obj;
    }

    public LoginPageParamsAccessor(LoginBinder loginBinder, LoginFragment loginFragment) {
        this.owner = loginBinder;
        this.target = loginFragment;
    }
}
