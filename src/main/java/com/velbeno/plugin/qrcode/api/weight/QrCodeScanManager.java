package com.velbeno.plugin.qrcode.api.weight;

import android.animation.ValueAnimator;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.qrcode.camera.DecodeResultHandler;
import app.qrcode.camera.FocusAreaResetTask;
import app.qrcode.camera.ZoomStateListener;
import logging.Logger;
import qrcode.DeepBarDetector;

/**
 * Drives one scan: takes preview frames one at a time, checks their brightness, decodes them on
 * its own thread and hands the first result to the main thread (DecodeResultHandler). A failed
 * frame asks for the next one; a success ends the scan until start() is called again.
 */
public class QrCodeScanManager {
    public static final String TAG = "QRCodeScanManager";
    /** Focus is re-centred on the scan box this often while previewing. */
    public static final long FOCUS_RESET_INTERVAL_MS = 2000;

    /** Told of torch changes and of each decoded result. */
    public interface ScanCallback {
        void onTorchChanged(boolean on);

        void onDecodeResult(DecodeRet ret);
    }

    /** Told of decoded results and of light changes (dark / light) while not zooming. */
    public interface ScanListener {
        void onDecodeResult(DecodeRet ret);

        void onLightStateChanged(boolean dark);
    }

    public Camera camera;
    public CameraPreviewV2 cameraPreview;
    /** The scan box; decoding and focus use its area. */
    public View focusView;
    public DeepBarDetector detector;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Camera.PreviewCallback frameCallback = new FrameCallback();
    public ScanCallback scanCallback;
    public ScanListener resultCallback = new CallbackListener();
    public Runnable decodeTask;
    public LightLevelDetector lightLevelDetector;
    public final ZoomStateListener zoomStateListener = new ZoomStateListener(this);
    public DecodeRet lastResult;
    public ValueAnimator zoomAnimator;
    public Timer focusTimer;
    public volatile boolean running;
    public volatile boolean isZooming;

    public QrCodeScanManager(Camera camera, View focusView) {
        this.camera = camera;
        this.focusView = focusView;
    }

    /**
     * Scans the page's preview, feeding the page's light detector (the one the flash switch
     * pauses) instead of one of its own.
     */
    public QrCodeScanManager(Camera camera, CameraPreviewV2 cameraPreview, View focusView,
            LightLevelDetector lightLevelDetector) {
        this(camera, focusView);
        this.cameraPreview = cameraPreview;
        this.lightLevelDetector = lightLevelDetector;
    }

    public void log(String msg) {
        Logger.info(TAG, msg);
    }

    public void start() {
        log("start");
        running = true;
        if (lightLevelDetector == null) {
            lightLevelDetector = new LightLevelDetector(cameraPreview);
        }
        if (!lightLevelDetector.listeners.contains(zoomStateListener)) {
            lightLevelDetector.listeners.add(zoomStateListener);
        }
        if (focusTimer == null && cameraPreview != null && focusView != null) {
            focusTimer = new Timer(TAG);
            focusTimer.schedule(new FocusAreaResetTask(this), 0, FOCUS_RESET_INTERVAL_MS);
        }
        requestFrame();
    }

    public void stop() {
        log("stop");
        running = false;
        if (lightLevelDetector != null) {
            lightLevelDetector.listeners.remove(zoomStateListener);
        }
        if (focusTimer != null) {
            focusTimer.cancel();
            focusTimer = null;
        }
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
    }

    public void onScanSuccess() {
        log("onScanSuccess");
        stop();
    }

    public void onScanFailed() {
        requestFrame();
    }

    /** Asks the camera for one more preview frame, if still scanning. */
    public void requestFrame() {
        if (running && camera != null && frameCallback != null) {
            camera.setOneShotPreviewCallback(frameCallback);
        }
    }

    /** Decodes one NV21 frame on the executor and posts the results to the main thread. */
    public void decode(final byte[] data, final int width, final int height) {
        decodeTask = new Runnable() {
            @Override
            public void run() {
                DeepBarDetector barDetector = detector;
                DecodeRet[] results = barDetector == null ? null : barDetector.decode(data, width,
                        height, 1, (byte) 1, (byte) 0, (byte) 0, 1.0, 0, 0, width, height, 0);
                mainHandler.post(new DecodeResultHandler(QrCodeScanManager.this, results));
            }
        };
        executor.execute(decodeTask);
    }

    /** Each frame: brightness check, then decode. */
    public class FrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            if (!running || data == null || cam == null) {
                return;
            }
            Camera.Size size = cam.getParameters().getPreviewSize();
            if (lightLevelDetector != null) {
                lightLevelDetector.checkBrightness(data, size.width, size.height);
            }
            decode(data, size.width, size.height);
        }
    }

    /** Passes results and light changes on to the scan callback. */
    public class CallbackListener implements ScanListener {
        @Override
        public void onDecodeResult(DecodeRet ret) {
            if (scanCallback != null) {
                scanCallback.onDecodeResult(ret);
            }
        }

        @Override
        public void onLightStateChanged(boolean dark) {
            log("light state changed, dark: " + dark);
        }
    }
}
