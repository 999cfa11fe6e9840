package qrcode.injection;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import qrscan.ScanPageProvider;

/**
 * Binds the fragment's provider field for injection; set casts, so a value that is not a
 * ScanPageProvider throws ClassCastException.
 */
public class QrManagerDelegateAccessor extends Accessor {
    public final QRBaseFragment fragment;
    public final QrCodeRegistrar registrar;

    public QrManagerDelegateAccessor(QrCodeRegistrar registrar, QRBaseFragment fragment) {
        super();
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.provider;
    }

    @Override
    public void set(Object arg) {
        this.fragment.provider = (ScanPageProvider) arg;
    }
}
