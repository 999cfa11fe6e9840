/*
 * Registers the bind-phone fragment's values in an AccessorRegistry. Seven string keys each get an
 * object built from this binder and the fragment, and the fragment itself is registered by its
 * class. Both binders use the key strings MOBILE_COUNTRY_CODE and
 * SELECT_COUNTRY_CODE_RESULT_EVENT, each bound to its own fragment.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.bind.fragment.OriginBindPhoneFragment;
import composite.views.ValueSerializer;

public final class OriginBindPhoneFragmentBinder implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry registry, Object inst) {
        // Throws ClassCastException if inst is not an OriginBindPhoneFragment.
        OriginBindPhoneFragment fragment = (OriginBindPhoneFragment) inst;
        registry.register("MOBILE_COUNTRY_CODE", new ZenreVelPresenter(this, fragment));
        registry.register("KEY_FETCH_CODE_BTN_CLICK", new FetchCodeBtnClickAccessor(this, fragment));
        registry.register("KEY_IS_INPUT_PHONE_ELEGAL", new IsInputPhoneLegalAccessor(this, fragment));
        registry.register("KEY_IS_USER_INPUT_PHONE_EMPTY", new IsUserInputPhoneEmptyAccessor(this, fragment));
        registry.register("SELECT_COUNTRY_CODE_RESULT_EVENT", new SelectCountryCodeResultAccessor(this, fragment));
        registry.register("KEY_SHOW_CLOSE_BTN", new ShowCloseBtnAccessor(this, fragment));
        registry.register("KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY", new IsUserInputVerifyCodeEmptyAccessor(this, fragment));
        // The keyed registrations are made before this step. An IllegalArgumentException from the
        // class registration is dropped, so writeTo still returns normally.
        try {
            registry.registerByClass(OriginBindPhoneFragment.class, new OriginBindPhoneFragmentAccessor(this, fragment));
        } catch (IllegalArgumentException e) {
        }
    }
}
