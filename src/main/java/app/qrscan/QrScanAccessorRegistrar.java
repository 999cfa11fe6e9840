/*
 * Registers accessors for one scan fragment in an AccessorRegistry: five by string key for its
 * Subject and map fields, then one for the fragment itself, keyed by its class.
 */
package app.qrscan;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import composite.views.ValueSerializer;

public final class QrScanAccessorRegistrar implements ValueSerializer {
	@Override
	public void writeTo(AccessorRegistry registry, Object object) {
		// The object must be a QRScanFragmentV2; anything else throws ClassCastException before
		// any registration happens.
		QRScanFragmentV2 frag = (QRScanFragmentV2) object;
		registry.registerByKey("KEY_QRCODE_SUBJECTS", new SubjectsAccessor(this, frag));
		registry.registerByKey("KEY_RESOURCE_LOAD_FINISH", new LoadFinishAccessor(this, frag));
		registry.registerByKey("KEY_SCAN_RESULT", new ScanResultAccessor(this, frag));
		registry.registerByKey("KEY_SCANNER_SPOTER", new ScanSpoterAccessor(this, frag));
		registry.registerByKey("KEY_SHOW_MASK", new MaskAccessor(this, frag));
		// An IllegalArgumentException from class registration is swallowed, so the five keyed
		// accessors stay registered either way.
		try {
			// Fragment related
			registry.registerByClass(QRScanFragmentV2.class, new FragmentAccessor(this, frag));
		} catch (IllegalArgumentException ignored) {
		}
	}
}
