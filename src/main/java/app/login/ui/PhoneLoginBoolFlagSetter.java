/*
 * Stores each Boolean from the stream in the phone login fragment's boolFlag.
 */
package app.login.ui;

import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

import io.reactivex.functions.Consumer;

public final class PhoneLoginBoolFlagSetter implements Consumer {

    public final PhoneLoginFragment fragment;
    @Override public final void accept(Object it) {
        // A non-Boolean item throws ClassCastException.
        fragment.boolFlag = (Boolean) it;
    }
    public PhoneLoginBoolFlagSetter(PhoneLoginFragment _this) {
        super();
        this.fragment = _this;
    }
}
