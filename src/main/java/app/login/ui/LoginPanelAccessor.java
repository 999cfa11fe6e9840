/*
 * Exposes the login fragment's loginPanelSubject through the registry, so other code can get or
 * swap the subject it emits on.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import io.reactivex.subjects.PublishSubject;

public class LoginPanelAccessor extends Accessor {
    public final LoginBinder registrar;
    public final LoginFragment fragment;

    @Override public Object get() {
        // Returns whichever subject is assigned when it is called, not the one present at
        // construction.
        return fragment.loginPanelSubject;
    }
    @Override public void set(Object value) {
        // Replaces the field outright. A non-PublishSubject value throws ClassCastException.
        fragment.loginPanelSubject = (PublishSubject) value;
    }
    public LoginPanelAccessor(LoginBinder registrar, LoginFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }
}
