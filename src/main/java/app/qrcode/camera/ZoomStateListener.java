/*
 * Forwards light-state changes from the light level detector to the scan manager's listener, while
 * any listener is set.
 */
package app.qrcode.camera;

import com.velbeno.plugin.qrcode.api.weight.LightLevelDetector;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

public final class ZoomStateListener implements LightLevelDetector.LightStateListener {
    public final QrCodeScanManager scanManager;

    public ZoomStateListener(QrCodeScanManager scanManager) {
        this.scanManager = scanManager;
    }

    @Override
    public final void onLightStateChanged(boolean zoom) {
        QrCodeScanManager sm = this.scanManager;
        // The callback is read once into a local, so the null check and the call use the same
        // reference.
        QrCodeScanManager.ScanListener listener = sm.resultCallback;
        // Light changes are not reported while a zoom animation runs
        if (listener != null && !sm.isZooming) {
            listener.onLightStateChanged(zoom);
        }
    }
}
