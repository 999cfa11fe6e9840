package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

/**
 * Reads and writes the email page's fromOneKeyLoginPage flag (FROM_ONE_KEY_LOGIN_PAGE); set throws ClassCastException for any non-Boolean value.
 */
public class ProgressModel extends Accessor {
    public final MailLoginRegistrar registrar;
    public final ValmedexEmailLoginFragment fragment;

    public ProgressModel(MailLoginRegistrar registrar, ValmedexEmailLoginFragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return fragment.fromOneKeyLoginPage;
    }

    @Override
    public void set(Object value) {
        fragment.fromOneKeyLoginPage = (Boolean) value;
    }
}
