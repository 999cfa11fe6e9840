/*
 * Publishes a one-key history login fragment to the accessor registry, once under the
 * OTHER_LOGIN_DIALOG_SUBJECT key and once under the fragment's class.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.userlogin.fragment.HistoryOneKeyLoginV2Fragment;

import composite.views.ValueSerializer;

public final class HistoryOneKeyLoginRegistrar implements ValueSerializer {

    @Override public void writeTo(AccessorRegistry registry, Object last) {
        // A value of any other type throws ClassCastException before anything is registered.
        HistoryOneKeyLoginV2Fragment value = (HistoryOneKeyLoginV2Fragment) last;
        // Registered first, so it stays in place even when the class registration below is
        // rejected.
        registry.registerByKey("OTHER_LOGIN_DIALOG_SUBJECT", new OtherLoginDialogSubjectAccessor(this, value));

        try
        {
            // 按类注册可能抛出 IllegalArgumentException，忽略
            registry.registerByClass(HistoryOneKeyLoginV2Fragment.class, new ValmedexTaskCache(this, value));
        }
        catch (IllegalArgumentException ignore) { }
    }
}
