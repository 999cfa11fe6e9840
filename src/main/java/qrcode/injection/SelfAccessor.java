/*
 * Returns the captured fragment itself, so registry lookups by the QRBaseFragment type resolve to
 * it; unlike the other accessors it does not override set.
 */
package qrcode.injection;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

public class SelfAccessor extends Accessor {
    public final QRBaseFragment fragment;
    public final QrCodeRegistrar registrar;

    public SelfAccessor(QrCodeRegistrar registrar, QRBaseFragment fragment) {
        super();
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment;
    }
}
