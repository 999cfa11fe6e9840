/*
 * Publishes a QRBaseFragment's injectable fields into an AccessorRegistry as four accessors by
 * string key and one by type, each holding this registrar and the same fragment.
 */
package qrcode.injection;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import composite.views.ValueSerializer;

public final class QrCodeRegistrar implements ValueSerializer {

    @Override
    public void writeTo(AccessorRegistry registry, Object target) {
        // The target must be a QRBaseFragment, or this cast throws before anything is registered.
        QRBaseFragment fragment = (QRBaseFragment) target;

        registry.registerByKey("FRAGMENT", (new FragmentAccessor(this, fragment)));
        registry.registerByKey("KEY_QRCODE_MANAGER_DELEGATE", (new QrManagerDelegateAccessor(this, fragment)));
        registry.registerByKey("KEY_PAGE_LIFE_CYCLE", (new PageLifeCycleAccessor(this, fragment)));
        registry.registerByKey("KEY_SCAN_PARAM", (new ScanParamAccessor(this, fragment)));

        // The key bindings are registered first, so they stay in place if the type binding is
        // rejected.
        try
        {
            registry.registerByType(QRBaseFragment.class, (new SelfAccessor(this, fragment)));
        }
        catch (IllegalArgumentException ex)
        {
            // a rejected type binding is skipped
        }
    }
}
