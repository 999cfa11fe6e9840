package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MailLoginV2Fragment;

/**
 * Exposes the fragment's wasUserLoginFailed flag under KEY_WAS_USER_LOGIN_FAILED; set throws
 * ClassCastException for any non-Boolean value.
 */
public class MailLoginFlagAccessor extends Accessor {
    public final MailLoginRegistrar registrar;
    public final MailLoginV2Fragment fragment;

    @Override public Object get() {
        return fragment.wasUserLoginFailed;
    }
    @Override public void set(Object value) {
        fragment.wasUserLoginFailed = (Boolean) value;
    }
    public MailLoginFlagAccessor(MailLoginRegistrar registrar, MailLoginV2Fragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }
}
