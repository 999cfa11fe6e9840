/*
 * Publishes an email login fragment to the accessor registry. Six keyed entries each wrap the same
 * fragment together with this registrar, and a seventh entry exposes the whole fragment by class.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.ValmedexEmailLoginFragment;

import composite.views.ValueSerializer;

public final class MailLoginRegistrar implements ValueSerializer {

    @Override public void writeTo(AccessorRegistry registry, Object last) {
        // A value that is not this fragment type throws ClassCastException before any entry
        // exists, so a failed cast registers nothing.
        ValmedexEmailLoginFragment value = (ValmedexEmailLoginFragment) last;

        // 按名称注册 ValmedexEmailLoginFragment 的各个字段
        registry.registerByKey("FROM_ONE_KEY_LOGIN_PAGE", new ProgressModel(this, value));
        // Each keyed accessor shares the one fragment, so a write through one key can be seen
        // through any other key that reads the same field.
        registry.registerByKey("KEY_IS_INPUT_MAIL_LEGAL", new MailInputLegalHandler(this, value));
        registry.registerByKey("KEY_IS_USER_INPUT_MAIL_EMPTY", new PanelHolder(this, value));
        registry.registerByKey("KEY_IS_USER_INPUT_PASSWORD_EMPTY", new PackageListAction(this, value));
        registry.registerByKey("LOGIN_PAGE_STATUS_CHANGE_EVENT", new LoginPageStatusHandler(this, value));
        // Reads and writes loginFailed; the by-class entry below only returns the fragment
        // itself.
        registry.registerByKey("KEY_WAS_USER_LOGIN_FAILED", new MailLoginFlagAccessor(this, value));

        // Runs last, so a swallowed IllegalArgumentException still leaves all six keyed entries in
        // the registry.
        try
        {
            // 按类注册可能抛出 IllegalArgumentException，忽略
            registry.registerByClass(ValmedexEmailLoginFragment.class, new MailLoginAccessor(this, value));
        }
        catch (IllegalArgumentException ignore) { }

    }
}
