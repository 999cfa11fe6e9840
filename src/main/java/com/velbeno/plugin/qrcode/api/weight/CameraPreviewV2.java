/*
 * Wraps a SurfaceView and tracks three flags: surface ready, preview requested and previewing. The
 * preview starts only once a camera is set, its surface exists and a start was asked for,
 * whichever comes last. Swapping cameras stops the old preview but keeps the request. A destroyed
 * surface also stops the preview and keeps the request, so a recreated surface resumes it. Focus
 * taps map view coordinates into the camera's area space, and FlashController switches torch mode
 * independently of the preview flags.
 */
package com.velbeno.plugin.qrcode.api.weight;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.velbeno.utility.KLogger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Shows the scanner camera's preview on a surface. The camera is given with setCamera; the preview
 * starts once both the camera and the surface are there, so startPreview may come first. Focus can
 * be pointed at an area of the view, and the flash switched as a torch.
 */
@SuppressWarnings("deprecation")
public class CameraPreviewV2 extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "CameraPreviewV2";

    /**
     * Held, not owned: this class never opens or releases the camera.
     */
    public Camera camera;
    public final FlashController flashController = new FlashController();
    private final SurfaceView surfaceView;
    /**
     * surfaceReady follows the holder's create and destroy callbacks, previewRequested records the
     * caller's request, and previewing is true only after startPreview succeeded on the current
     * camera.
     */
    private boolean surfaceReady;
    private boolean previewRequested;
    private boolean previewing;

    public CameraPreviewV2(Context context) {
        this(context, null);
    }

    public CameraPreviewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCamera(Camera camera) {
        if (this.camera != camera) {
            // stopPreview clears the request and runs while this.camera is still the old camera.
            // Saving and restoring the flag carries a pending request over to the new camera.
            boolean requested = previewRequested;
            stopPreview();
            previewRequested = requested;
        }
        // The camera is assigned even when unchanged. Setting null leaves tryStartPreview with
        // nothing to start.
        this.camera = camera;
        tryStartPreview();
    }

    public void startPreview() {
        previewRequested = true;
        tryStartPreview();
    }

    public void stopPreview() {
        previewRequested = false;
        // Only a running preview is stopped. A stop that throws is logged, and the state still
        // becomes not previewing.
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                KLogger.error(TAG, "stopPreview failed", e);
            }
        }
        previewing = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** Whether the camera and its surface are both there. */
    public boolean isCameraReady() {
        return camera != null && surfaceReady;
    }

    /** Focuses on the area of the given size around the point (view coordinates). */
    public void updateFocusArea(int centerX, int centerY, int width, int height) {
        // A running preview and a laid-out view are both required, because the mapping divides by
        // the view's width and height.
        if (camera == null || !previewing || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                Rect area = toCameraArea(centerX, centerY, width, height);
                // 1000 is the top of the Camera.Area weight range of 1 to 1000. With a single area
                // it has no competing area anyway.
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            // A null callback starts a focus pass without reporting whether it succeeded.
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            KLogger.error(TAG, "updateFocusArea failed", e);
        }
    }

    /** The camera's area coordinates run from -1000 to 1000 across the view. */
    private Rect toCameraArea(int centerX, int centerY, int width, int height) {
        // Integer arithmetic truncates toward zero. For a 1080-wide view, centerX 540 and width
        // 200, left is 440*2000/1080-1000 = 814-1000 = -186, and right is 640*2000/1080-1000 =
        // 1185-1000 = 185.
        int left = clamp((centerX - width / 2) * 2000 / getWidth() - 1000);
        int top = clamp((centerY - height / 2) * 2000 / getHeight() - 1000);
        int right = clamp((centerX + width / 2) * 2000 / getWidth() - 1000);
        int bottom = clamp((centerY + height / 2) * 2000 / getHeight() - 1000);
        // The max calls keep the rectangle at least one unit wide and tall when clamping or a zero
        // size makes opposite edges meet.
        return new Rect(left, top, Math.max(right, left + 1), Math.max(bottom, top + 1));
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    private void tryStartPreview() {
        // This guard makes the call order free. Whichever of request, camera or surface arrives
        // last starts the preview, and a repeat call while previewing does nothing.
        if (!previewRequested || previewing || camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            // The display rotation is fixed at 90 degrees, whatever the device's current
            // orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // previewing is set only after startPreview returns, so a failure leaves it false and
            // a later call can retry.
            previewing = true;
        } catch (IOException | RuntimeException e) {
            KLogger.error(TAG, "startPreview failed", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        tryStartPreview();
    }

    /**
     * Size changes are ignored, and the preview keeps running on the same holder.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is stopped before the surface goes, but previewRequested stays set so the
        // next surfaceCreated restarts it.
        surfaceReady = false;
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                KLogger.error(TAG, "stopPreview failed", e);
            }
        }
        previewing = false;
    }

    /** Switches the camera's flash as a torch, where the camera has one. */
    public static final class FlashController {
        /**
         * A null camera, or a mode the camera does not list, leaves the flash as it was. Torch
         * mode keeps the light on continuously instead of firing per shot.
         */
        public void switchFlash(Camera camera, boolean on) {
            if (camera == null) {
                return;
            }
            try {
                Camera.Parameters parameters = camera.getParameters();
                List<String> modes = parameters.getSupportedFlashModes();
                String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
                if (modes != null && modes.contains(mode)) {
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                }
            } catch (RuntimeException e) {
                KLogger.error(TAG, "switchFlash failed", e);
            }
        }
    }
}
