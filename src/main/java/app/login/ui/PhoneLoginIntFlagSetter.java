/*
 * Turns each Integer from the stream into the phone login fragment's isZeroState flag.
 */
package app.login.ui;

import com.velbeno.login.userlogin.fragment.PhoneLoginFragment;

import io.reactivex.functions.Consumer;

public final class PhoneLoginIntFlagSetter implements Consumer {

    public final PhoneLoginFragment fragment;
    @Override public final void accept(Object it) {
        Integer value = (Integer) it;
        // True only for exactly 0; for example 0 gives true and 3 gives false. A null item throws
        // NullPointerException.
        fragment.isZeroState = value.intValue() == 0;
    }
    public PhoneLoginIntFlagSetter(PhoneLoginFragment _this) {
        super();
        this.fragment = _this;
    }
}
