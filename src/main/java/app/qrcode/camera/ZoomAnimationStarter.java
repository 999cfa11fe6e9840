/*
 * Runnable that animates camera zoom from a start level to a target level. Each frame is applied
 * by an update listener, and an end listener clears the zooming state; the manager is marked as
 * zooming before the animation starts.
 */
package app.qrcode.camera;

import android.animation.ValueAnimator;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

public final class ZoomAnimationStarter implements Runnable {
    public final QrCodeScanManager scanManager;
    public final int startZoom;
    public final int targetZoom;

    public ZoomAnimationStarter(QrCodeScanManager scanManager, int startZoom, int targetZoom) {
        this.scanManager = scanManager;
        this.startZoom = startZoom;
        this.targetZoom = targetZoom;
    }

    @Override
    public final void run() {
        QrCodeScanManager sm = this.scanManager;
        sm.zoomAnimator = ValueAnimator.ofInt(this.startZoom, this.targetZoom);
        sm.zoomAnimator.addUpdateListener(new ZoomUpdateListener(sm));
        sm.zoomAnimator.addListener(new ZoomAnimationEndListener(sm));
        // 50 ms per zoom step
        sm.zoomAnimator.setDuration((this.targetZoom - this.startZoom) * 50);
        sm.zoomAnimator.setRepeatCount(0);
        // Set before start so light-state callbacks are held back from the first frame.
        // ZoomAnimationEndListener clears it again.
        sm.isZooming = true;
        AnimationOptimizer.start(sm.zoomAnimator);
    }
}
