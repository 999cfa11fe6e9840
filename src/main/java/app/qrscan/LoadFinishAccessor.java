package app.qrscan;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import io.reactivex.subjects.Subject;

/**
 * Registered under KEY_RESOURCE_LOAD_FINISH; reads and writes the fragment's field directly.
 */
public class LoadFinishAccessor extends Accessor {
	public final QrScanAccessorRegistrar owner;
	public final QRScanFragmentV2 fragment;

	public LoadFinishAccessor(QrScanAccessorRegistrar registrar, QRScanFragmentV2 fragment) {
		super();
		owner = registrar;
		this.fragment = fragment;
	}

	@Override
	public Object get() {
		return fragment.resourceLoadFinish;
	}

	@Override
	public void set(Object value) {
		// A value that is not a Subject throws ClassCastException; null is stored as it is.
		fragment.resourceLoadFinish = ((Subject) value);
	}
}
