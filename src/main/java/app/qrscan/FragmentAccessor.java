/*
 * Accessor registered by class that returns the scan fragment itself; owner keeps the registrar
 * that created it.
 */
package app.qrscan;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

public class FragmentAccessor extends Accessor {
	public final QrScanAccessorRegistrar owner;
	public final QRScanFragmentV2 fragment;

	public FragmentAccessor(QrScanAccessorRegistrar registrar, QRScanFragmentV2 fragment) {
		super();
		owner = registrar;
		this.fragment = fragment;
	}

	/**
	 * No set override here, unlike the field accessors, so writes fall to the base Accessor.
	 */
	@Override
	public Object get() {
		return fragment;
	}
}
