/*
 * Gives the provider framework get and set access to the email login fragment's mail-empty subject
 * through the fragment's field.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

/**
 * Reads and writes the email page's mail-empty event (KEY_IS_USER_INPUT_MAIL_EMPTY).
 */
public class PanelHolder extends Accessor {
    public final MailLoginRegistrar registrar;
    public final ValmedexEmailLoginFragment fragment;

    public PanelHolder(MailLoginRegistrar registrar, ValmedexEmailLoginFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return fragment.mailEmptyEvent;
    }

    @Override
    public void set(Object value) {
        // Accepts any Subject or null. Earlier subscribers stay on the old subject once the field
        // is replaced.
        fragment.mailEmptyEvent = (io.reactivex.subjects.Subject) value;
    }
}
