/*
 * Gives the provider framework get and set access to the email login fragment's password-empty
 * subject, reading the fragment's field on each get.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

/**
 * Reads and writes the email page's password-empty event (KEY_IS_USER_INPUT_PASSWORD_EMPTY).
 */
public class PackageListAction extends Accessor {
    public final MailLoginRegistrar registrar;
    public final ValmedexEmailLoginFragment fragment;

    public PackageListAction(MailLoginRegistrar registrar, ValmedexEmailLoginFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return fragment.passwordEmptyEvent;
    }

    @Override
    public void set(Object value) {
        // Any Subject type or null passes the cast. Anything else throws ClassCastException and
        // leaves the field unchanged.
        fragment.passwordEmptyEvent = (io.reactivex.subjects.Subject) value;
    }
}
