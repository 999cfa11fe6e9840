/*
 * Exposes the fragment's empty-verify-code Subject for KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY. Reads
 * and writes act directly on the fragment field, so all holders share it.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.bind.fragment.OriginBindPhoneFragment;

public class IsUserInputVerifyCodeEmptyAccessor extends Accessor {
    public final OriginBindPhoneFragment fragment;
    public final OriginBindPhoneFragmentBinder owner;

    public IsUserInputVerifyCodeEmptyAccessor(OriginBindPhoneFragmentBinder owner, OriginBindPhoneFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.userInputVerifyCodeEmptyEvent;
    }

    @Override
    public void set(Object value) {
        // Any value other than a Subject or null throws ClassCastException.
        this.fragment.userInputVerifyCodeEmptyEvent = (io.reactivex.subjects.Subject) value;
    }
}
