/*
 * Lets the registry read and replace the holder's loginLevel under KEY_DIALOG_LOGIN_LEVEL.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginLevelAccessor extends Accessor {
    public final LoginLevelRegistrar registrar;
    public final LoginLevelHolder holder;

    @Override public Object get() {
        // Reads the field each time it is called, so later changes are visible.
        return holder.loginLevel;
    }
    @Override public void set(Object value) {
        // Any non-Integer value throws ClassCastException.
        holder.loginLevel = (Integer) value;
    }
    public LoginLevelAccessor(LoginLevelRegistrar registrar, LoginLevelHolder holder) {
        this.registrar = registrar;
        this.holder = holder;
    }
}
