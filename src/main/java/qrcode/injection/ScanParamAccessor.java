/*
 * Gives the injection registry get and set access to the fragment's scanParam field under
 * KEY_SCAN_PARAM.
 */
package qrcode.injection;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import scanparam.ScanParam;

public class ScanParamAccessor extends Accessor {
    public final QRBaseFragment fragment;
    public final QrCodeRegistrar registrar;

    public ScanParamAccessor(QrCodeRegistrar registrar, QRBaseFragment fragment) {
        super();
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.scanParam;
    }

    @Override
    public void set(Object arg) {
        // Any value that is not a ScanParam throws ClassCastException; null is stored as is.
        this.fragment.scanParam = (ScanParam) arg;
    }
}
