package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

/**
 * Read-only accessor that returns the whole fragment; it is registered by class under
 * ValmedexEmailLoginFragment, not by key.
 */
public class MailLoginAccessor extends Accessor {
    public final MailLoginRegistrar registrar;
    public final ValmedexEmailLoginFragment fragment;

    @Override
    public Object get() {
        return fragment;
    }

    public MailLoginAccessor(MailLoginRegistrar registrar, ValmedexEmailLoginFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }
}
