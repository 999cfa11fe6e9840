/*
 * Exposes the fragment's qrcodeSubjects map through Accessor get and set, under
 * KEY_QRCODE_SUBJECTS.
 */
package app.qrscan;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import java.util.Map;

public class SubjectsAccessor extends Accessor {
	public final QrScanAccessorRegistrar owner;
	public final QRScanFragmentV2 fragment;

	public SubjectsAccessor(QrScanAccessorRegistrar registrar, QRScanFragmentV2 fragment) {
		super();
		owner = registrar;
		this.fragment = fragment;
	}

	@Override
	public Object get() {
		return fragment.qrcodeSubjects;
	}

	@Override
	public void set(Object value) {
		// A non-Map value throws ClassCastException; null is stored as it is, and the map's
		// entries are not checked.
		fragment.qrcodeSubjects = ((Map) value);
	}
}
