/*
 * Registers the verify fragment's values in an AccessorRegistry. It registers eighteen string
 * keys, each with an object built from this binder and the fragment, then registers the fragment
 * under its class. MOBILE_COUNTRY_CODE and SELECT_COUNTRY_CODE_RESULT_EVENT also appear in
 * OriginBindPhoneFragmentBinder, where they are bound to that fragment instead.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.bind.fragment.VerifyFragment;
import composite.views.ValueSerializer;

public final class VerifyFragmentBinder implements ValueSerializer {
    @Override
    public void writeTo(AccessorRegistry registry, Object inst) {
        // Throws ClassCastException if inst is not a VerifyFragment.
        VerifyFragment fragment = (VerifyFragment) inst;
        registry.register("VERIFY_MOBILE_ACCOUNT_SECURITY_VERIFY", new DetailFeedBottomBar(this, fragment));
        registry.register("VERIFY_MOBILE_PHONE_NUMBER", new VerifyPhoneNumberAccessor(this, fragment));
        registry.register("VERIFY_MOBILE_CONFIRM_TEXT", new OmniViewModel(this, fragment));
        registry.register("KEY_IS_IN_LOGIN_PROCESS", new OmniEditComponent(this, fragment));
        registry.register("MOBILE_COUNTRY_CODE", new RunJsComparator(this, fragment));
        registry.register("VERIFY_NEED_MOBILE", new CommentContent(this, fragment));
        registry.register("VERIFY_MOBILE_NEED_VERIFY", new ResourceLoadComparator(this, fragment));
        registry.register("PHONE_VERIFY_ACTION_TYPE", new SessionResourceInfo(this, fragment));
        registry.register("VERIFY_PHONE_PARAMS", new VerifyPhoneParamsAccessor(this, fragment));
        registry.register("VERIFY_MOBILE_PROMPT_TEXT", new VerifyPromptTextAccessor(this, fragment));
        registry.register("SELECT_COUNTRY_CODE_RESULT_EVENT", new SecurityInfo(this, fragment));
        registry.register("VERIFY_MOBILE_SHOW_RESET_MOBILE_LINK", new MaskEditComponent(this, fragment));
        registry.register("VERIFY_MOBILE_TITLE", new VerifyTitleAccessor(this, fragment));
        registry.register("VERIFY_MOBILE_TYPE", new SessionPageInfoModule(this, fragment));
        registry.register("VERIFY_ACCOUNT_FROM", new SessionRequestInfo(this, fragment));
        registry.register("VERIFY_SUCCESS_EVENT", new FeedRightComponent(this, fragment));
        registry.register("VERIFY_TRUST_DEVICE_TOKEN", new HostDnsErrorHandler(this, fragment));
        registry.register("VERIFY_USER_ID", new BannerItem(this, fragment));
        // All eighteen keyed registrations are made first. An IllegalArgumentException from the
        // class registration is dropped, and writeTo returns normally.
        try {
            registry.registerByClass(VerifyFragment.class, new ValmedexTaskCache(this, fragment));
        } catch (IllegalArgumentException e) {
        }
    }
}
