/*
 * Exposes the fragment's fetch-code click Subject for KEY_FETCH_CODE_BTN_CLICK. get and set both
 * work on the fragment's own field, so every holder shares one subject.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.bind.fragment.OriginBindPhoneFragment;

public class FetchCodeBtnClickAccessor extends Accessor {
    public final OriginBindPhoneFragment fragment;
    public final OriginBindPhoneFragmentBinder owner;

    public FetchCodeBtnClickAccessor(OriginBindPhoneFragmentBinder owner, OriginBindPhoneFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.fetchCodeBtnClickEvent;
    }

    @Override
    public void set(Object value) {
        // A value that is not a Subject or null throws ClassCastException.
        this.fragment.fetchCodeBtnClickEvent = (io.reactivex.subjects.Subject) value;
    }
}
