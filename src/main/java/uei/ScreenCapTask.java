/*
 * Captures a view as a bitmap, or its whole root view when fullCap is set, encodes it as PNG or
 * JPEG, and stores the Base64 text in the report's screenCap field. PixelCopy is used when the
 * global config allows it and the view supports it; otherwise the drawing cache is used. When
 * location drawing applies, the bitmap is handed to the callback holder before compression. Any
 * failure is reported and leaves screenCap null.
 */
package uei;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.kwai.performance.uei.monitor.config.UeiConfig;
import com.kwai.performance.uei.monitor.model.UeiBaseReport;
import com.velbeno.utility.Log;

import java.io.ByteArrayOutputStream;

import util.unsafe.TaskValueHolder;
import app.startup2.LogOptFlag;

public final class ScreenCapTask implements Runnable {
    public final UeiConfig config;
    public final UeiBaseReport report;
    public final TaskValueHolder callback;
    public final View view;

    public ScreenCapTask(UeiConfig config, View view, UeiBaseReport report, TaskValueHolder callback) {
        this.config = config;
        this.view = view;
        this.report = report;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String viewScreenCap = null;
        View view = this.view;
        if (this.config.fullCap) {
            view = view.getRootView();
        }
        View captureView = view;
        int capQuality = this.config.capQuality;
        // The location is only drawn onto full-window captures
        boolean drawLocation = this.config.fullCap && this.config.drawLocation;
        try {
            // The PixelCopy switch is read from the global UeiManager.config, not from this task's
            // own config.
            boolean usePixelCopy = UeiManager.config.usePixelCopy && ViewUtils.canUsePixelCopy(captureView);
            Bitmap bitmap = usePixelCopy ? ViewUtils.getBitmapByPixelCopy(captureView) : ViewUtils.getBitmapByDrawingCache(captureView);
            if (bitmap != null) {
                UeiManager.putStatus2("uei.screencap", String.valueOf(System.currentTimeMillis()));
                TaskValueHolder taskValueHolder = this.callback;
                if (drawLocation && taskValueHolder != null) {
                    taskValueHolder.value = bitmap;
                    taskValueHolder.run();
                }
                // The raw size is read before compression only so the debug log can compare it
                // with the encoded size.
                int byteCount = bitmap.getByteCount();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 selects PNG, for which Bitmap.compress ignores the quality; any
                // other value, e.g. 80, gives JPEG at that quality.
                if (100 == capQuality) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, capQuality, stream);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, capQuality, stream);
                }
                byte[] data = stream.toByteArray();
                if (UeiGlobals.debugLog) {
                    if (LogOptFlag.logOptFlag != 0) {
                        float kb = byteCount / 1024.0f;
                        Log.debug("UeiViewUtils", "getViewScreenCap() | old size = " + byteCount + ", k = " + kb + ", m = " + (kb / 1024.0f));
                    }
                    if (LogOptFlag.logOptFlag != 0) {
                        Log.debug("UeiViewUtils", "getViewScreenCap() | new size = " + data.length + ", k = " + (data.length / 1024.0f) + ", m = " + (data.length / 1024.0f / 1024.0f));
                    }
                }
                // NO_WRAP gives a single line without newlines.
                viewScreenCap = Base64.encodeToString(data, Base64.NO_WRAP);
                // The bitmap is recycled only after encoding, and the drawing cache is turned off
                // even when PixelCopy was used; both steps are skipped if anything earlier throws.
                bitmap.recycle();
                captureView.setDrawingCacheEnabled(false);
            }
        } catch (Throwable t) {
            String stackTrace = Log.getStackTraceString(t);
            UeiManager.reportException(stackTrace);
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("UeiViewUtils", "getViewScreenCap() | error by\n" + stackTrace);
            }
        }
        // Runs after a failure or a null bitmap as well, so screenCap is set to null in those
        // cases.
        this.report.screenCap = viewScreenCap;
    }
}
