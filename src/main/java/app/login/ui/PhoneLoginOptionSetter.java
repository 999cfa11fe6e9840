package app.login.ui;

import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

import ph2.g_2;

public final class PhoneLoginOptionSetter implements g_2 {

    public final PhoneLoginFragment fragment;
    /**
     * Stores each emitted value as optionEnabled; a non-Boolean value throws ClassCastException.
     */
    @Override public final void accept(Object it) {
        fragment.optionEnabled = (Boolean) it;
    }
    public PhoneLoginOptionSetter(PhoneLoginFragment _this) {
        super();
        this.fragment = _this;
    }
}
