/*
 * Copies each Boolean from the stream into the phone login fragment's loginFlag.
 */
package app.login.ui;

import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

import io.reactivex.functions.Consumer;

public final class PhoneLoginFragmentFlagSetter implements Consumer {

    public final PhoneLoginFragment fragment;
    @Override public final void accept(Object it) {
        // A non-Boolean item throws ClassCastException.
        fragment.loginFlag = (Boolean) it;
    }
    public PhoneLoginFragmentFlagSetter(PhoneLoginFragment _this) {
        super();
        this.fragment = _this;
    }
}
