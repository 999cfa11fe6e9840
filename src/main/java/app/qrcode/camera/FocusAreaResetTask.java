/*
 * Timer task that points the camera focus area at the focus view's center while a preview is
 * running, and otherwise does nothing.
 */
package app.qrcode.camera;

import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import java.util.TimerTask;

public class FocusAreaResetTask extends TimerTask {
    public final QrCodeScanManager scanManager;

    public FocusAreaResetTask(QrCodeScanManager scanManager) {
        this.scanManager = scanManager;
    }

    @Override
    public void run() {
        CameraPreviewV2 preview = this.scanManager.cameraPreview;
        if (preview != null) {
            if (preview.isPreviewing()) {
                // Focus on the center of the focus view
                QrCodeScanManager sm = this.scanManager;
                // Passes the center x and y, then the view's width and height as the area size.
                // For a view at left 100, top 200, sized 400 by 300, integer halves give a center
                // of 300, 350.
                sm.cameraPreview.updateFocusArea(sm.focusView.getLeft() + this.scanManager.focusView.getWidth() / 2, this.scanManager.focusView.getTop() + this.scanManager.focusView.getHeight() / 2,
                        this.scanManager.focusView.getWidth(), this.scanManager.focusView.getHeight());
            }
        }

    }
}
