/*
 * Redraws a ResourceInjectInfo's checkbox each time the other-login-dialog subject emits; the
 * Boolean value does not change what happens.
 */
package app.login.protocol;

import io.reactivex.functions.Consumer;

public final class KeyConfigStore implements Consumer {
    public final ResourceInjectInfo presenter;

    public KeyConfigStore(ResourceInjectInfo resourceInjectInfo) {
        this.presenter = resourceInjectInfo;
    }

    @Override
    public final void accept(Object obj) {
        ResourceInjectInfo resourceInjectInfo = this.presenter;
        Boolean value = (Boolean) obj;
        resourceInjectInfo.updateView();
    }
}
