/*
 * Gives the provider framework get and set access to the email login fragment's mail-legal
 * subject, working on the fragment's field directly.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

/**
 * Reads and writes the email page's mail-legal event (KEY_IS_INPUT_MAIL_LEGAL).
 */
public class MailInputLegalHandler extends Accessor {
    public final MailLoginRegistrar registrar;
    public final ValmedexEmailLoginFragment fragment;

    public MailInputLegalHandler(MailLoginRegistrar registrar, ValmedexEmailLoginFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return fragment.mailLegalEvent;
    }

    @Override
    public void set(Object value) {
        // Any Subject subclass passes the cast. Null is stored, and other values throw
        // ClassCastException.
        fragment.mailLegalEvent = (io.reactivex.subjects.Subject) value;
    }
}
