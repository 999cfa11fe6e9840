/*
 * Read-only accessor that gives back the LoginLevelHolder object itself; LoginLevelRegistrar
 * registers it under the holder's class.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LoginLevelHolderAccessor extends Accessor {
    public final LoginLevelRegistrar registrar;
    public final LoginLevelHolder holder;

    @Override public Object get() {
        // Returns the same holder instance the accessor was built with.
        return holder;
    }

    public LoginLevelHolderAccessor(LoginLevelRegistrar registrar, LoginLevelHolder holder) {
        this.registrar = registrar;
        this.holder = holder;
    }
}
