/*
 * Value sent on oneKeyLoginSubject: whether the one-key dialog is open, the shared click flag, and
 * the int passed to showOneKeyDialog.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

public final class PhoneLoginState {
    public boolean loginShown;
    public boolean protocolChecked;
    public int fromType;

    public final boolean getLoginShown() {
        return loginShown;
    }

    public PhoneLoginState(boolean loginShown, boolean protocolChecked, int fromType) {
        // If PatchProxy handles the constructor, it returns before setting the fields, and all
        // three keep their defaults.
        if (PatchProxy.isSupport(PhoneLoginState.class) && PatchProxy.applyVoidThreeRefs(loginShown, protocolChecked, fromType, this, PhoneLoginState.class, "1")) {
            return;
        }
        this.loginShown = loginShown;
        this.protocolChecked = protocolChecked;
        this.fromType = fromType;
    }

}
