/*
 * Gives the provider framework get and set access to the email login fragment's page-status
 * subject, reading and writing the fragment's field directly on each call.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

/**
 * Reads and writes the email page's page-status event (LOGIN_PAGE_STATUS_CHANGE_EVENT).
 */
public class LoginPageStatusHandler extends Accessor {
    public final MailLoginRegistrar registrar;
    public final ValmedexEmailLoginFragment fragment;

    public LoginPageStatusHandler(MailLoginRegistrar registrar, ValmedexEmailLoginFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return fragment.loginPageStatusEvent;
    }

    @Override
    public void set(Object value) {
        // Any Subject type passes the cast, not only PublishSubject. Null is stored, and any other
        // value throws ClassCastException.
        fragment.loginPageStatusEvent = (io.reactivex.subjects.Subject) value;
    }
}
