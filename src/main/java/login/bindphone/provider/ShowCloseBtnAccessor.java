/*
 * Exposes the fragment's showCloseBtn flag for KEY_SHOW_CLOSE_BTN. Reads and writes go straight to
 * the fragment field, so every holder sees the same flag.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.bind.fragment.OriginBindPhoneFragment;

public class ShowCloseBtnAccessor extends Accessor {
    public final OriginBindPhoneFragment fragment;
    public final OriginBindPhoneFragmentBinder owner;

    public ShowCloseBtnAccessor(OriginBindPhoneFragmentBinder owner, OriginBindPhoneFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.showCloseBtn;
    }

    @Override
    public void set(Object value) {
        // A value that is not a Boolean throws ClassCastException.
        this.fragment.showCloseBtn = (Boolean) value;
    }
}
