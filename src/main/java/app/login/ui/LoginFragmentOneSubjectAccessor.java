/*
 * Accessor that exposes a LoginFragment's firstSubject for reading and replacing, holding the
 * LoginBinder as owner and the fragment as target.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.LoginFragment;

public class LoginFragmentOneSubjectAccessor extends Accessor {
    public final LoginBinder owner;
    public final LoginFragment target;

    public LoginFragmentOneSubjectAccessor(LoginBinder loginBinder, LoginFragment loginFragment) {
        this.owner = loginBinder;
        this.target = loginFragment;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public Object get() {
        return this.target.firstSubject;
    }

    @Override // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(Object obj) {
        // The cast is to a raw Subject, so the element type of the stored subject is never
        // checked.
        this.target.firstSubject = (io.reactivex.subjects.Subject) obj;
    }
}
