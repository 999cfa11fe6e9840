/*
 * Exposes the fragment's country-code result subject for SELECT_COUNTRY_CODE_RESULT_EVENT. get and
 * set act directly on the fragment field.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.bind.fragment.OriginBindPhoneFragment;

public class SelectCountryCodeResultAccessor extends Accessor {
    public final OriginBindPhoneFragment fragment;
    public final OriginBindPhoneFragmentBinder owner;

    public SelectCountryCodeResultAccessor(OriginBindPhoneFragmentBinder owner, OriginBindPhoneFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.selectCountryCodeResultEvent;
    }

    @Override
    public void set(Object value) {
        // The cast is narrower than in the other accessors: the value must be a PublishSubject or
        // null, or ClassCastException is thrown.
        this.fragment.selectCountryCodeResultEvent = (io.reactivex.subjects.PublishSubject) value;
    }
}
