package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.MailLoginV2Fragment;

/**
 * Read-only accessor that returns the whole fragment; it is registered by class under
 * MailLoginV2Fragment, not by key.
 */
public class MailLoginAccessor extends Accessor {
    public final MailLoginRegistrar registrar;
    public final MailLoginV2Fragment fragment;

    @Override
    public Object get() {
        return fragment;
    }

    public MailLoginAccessor(MailLoginRegistrar registrar, MailLoginV2Fragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }
}
