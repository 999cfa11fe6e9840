/*
 * Bridges the email login fragment's loginFailed field to the accessor registry, so holders of the
 * key can read it or overwrite it.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

/**
 * Exposes the fragment's loginFailed flag under KEY_WAS_USER_LOGIN_FAILED; set throws
 * ClassCastException for any non-Boolean value.
 */
public class MailLoginFlagAccessor extends Accessor {
    public final MailLoginRegistrar registrar;
    public final ValmedexEmailLoginFragment fragment;

    @Override public Object get() {
        // Reads the field live, so it reflects whatever the fragment last stored.
        return fragment.loginFailed;
    }
    @Override public void set(Object value) {
        // Overwrites the fragment's own field, so the fragment sees the new value directly.
        fragment.loginFailed = (Boolean) value;
    }
    public MailLoginFlagAccessor(MailLoginRegistrar registrar, ValmedexEmailLoginFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }
}
