/*
 * Exposes the fragment's empty-phone-input Subject for KEY_IS_USER_INPUT_PHONE_EMPTY. Both get and
 * set act directly on the fragment field.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.bind.fragment.OriginBindPhoneFragment;

public class IsUserInputPhoneEmptyAccessor extends Accessor {
    public final OriginBindPhoneFragment fragment;
    public final OriginBindPhoneFragmentBinder owner;

    public IsUserInputPhoneEmptyAccessor(OriginBindPhoneFragmentBinder owner, OriginBindPhoneFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.userInputPhoneEmptyEvent;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Subject or null throws ClassCastException.
        this.fragment.userInputPhoneEmptyEvent = (io.reactivex.subjects.Subject) value;
    }
}
