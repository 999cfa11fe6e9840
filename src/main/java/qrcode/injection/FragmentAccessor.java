/*
 * Lets the injection registry read and replace the fragment's self field under the FRAGMENT key
 * set by QrCodeRegistrar.
 */
package qrcode.injection;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

public class FragmentAccessor extends Accessor {
    public final QRBaseFragment fragment;
    public final QrCodeRegistrar registrar;

    public FragmentAccessor(QrCodeRegistrar registrar, QRBaseFragment fragment) {
        super();
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.self;
    }

    @Override
    public void set(Object arg) {
        // Any value that is not a QRBaseFragment throws ClassCastException; null is stored as is.
        this.fragment.self = (QRBaseFragment) arg;
    }
}
