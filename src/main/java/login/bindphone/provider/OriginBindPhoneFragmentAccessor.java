/*
 * Returns the bound fragment itself. OriginBindPhoneFragmentBinder registers it under the
 * fragment's class rather than a key, and there is no set override.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.bind.fragment.OriginBindPhoneFragment;

public class OriginBindPhoneFragmentAccessor extends Accessor {
    public final OriginBindPhoneFragment fragment;
    public final OriginBindPhoneFragmentBinder owner;

    public OriginBindPhoneFragmentAccessor(OriginBindPhoneFragmentBinder owner, OriginBindPhoneFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment;
    }
}
