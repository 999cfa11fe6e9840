/*
 * Clears the manager's isZooming flag when the zoom animation ends, which lets light-state changes
 * reach the scan listener again.
 */
package app.qrcode.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

public class ZoomAnimationEndListener extends AnimatorListenerAdapter {
    public final QrCodeScanManager scanManager;

    public ZoomAnimationEndListener(QrCodeScanManager scanManager) {
        this.scanManager = scanManager;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.scanManager.isZooming = false;
    }
}
