/*
 * Maps zoom ratios or step indexes to a centred sensor crop rectangle for a Camera2 session. The
 * crop is written into the session's shared request builder, and preview is restarted so it takes
 * effect. reset reads the digital zoom limit and active array size from the session
 * characteristics without null checks, so those must be loaded before it runs. setZoom(float)
 * clamps the ratio, skips an unchanged crop, and tells the listener both the applied and the
 * requested ratio. setZoom(int) only converts an index to a ratio and calls setZoom(float).
 */
package camera22;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.log.Log;

import app.camera.preview.ZoomController;

@TargetApi(21)
public class Camera2ZoomController implements ZoomController {

    public final Camera2Session session;
    /**
     * Recomputed by reset: true only when the maximum digital zoom is strictly above 1.
     */
    public boolean zoomSupported = true;
    public float maxZoom = 0;
    public float zoom = 0;
    /**
     * Step position derived from zoom, kept within 0..51 to match getMaxZoomSteps.
     */
    public int zoomIndex = 0;

    public ZoomController.ZoomListener zoomListener;
    /**
     * Last crop applied, or the full active array after reset; still captures reuse it through
     * isOpened2.
     */
    public Rect cropRegion;

    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    /**
     * Returns the current crop, or null before reset or any successful setZoom.
     */
    public Rect isOpened2() {
        return cropRegion;
    }


    @Override
    public float getMinZoom() {
        return 1.0F;
    }

    @Override
    public float getZoom() {
        return zoom;
    }

    @Override
    public final boolean isZoomSupported() {
        return zoomSupported;
    }

    public Camera2ZoomController(@NonNull Camera2Session session) {
        this.session = session;
    }

    @Override
    public void setOnZoomListener(@NonNull ZoomController.ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    @Override
    public void setZoom(float ratio) {
        Log.i("Camera2ZoomController", "setZoom, ratio："+ratio);
        if (this.session.requestBuilder != null && this.session.cameraCharacteristics != null) {
            Float maxRatio = this.session.cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            if (maxRatio != null && !(maxRatio < 1.0F)) {
                // Clamps into [1, maxRatio]; with maxRatio 4, a request of 5 becomes 4 and a
                // request of 0.5 becomes 1.
                float clampedRatio = ratio > maxRatio ? maxRatio : (ratio < 1.0F ? 1.0F : ratio);
                Rect sensorRect = this.session.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                Rect cropRegion = cropRegionForZoom(sensorRect, clampedRatio);
                // A null crop only comes from a missing active array size. An equal crop has
                // nothing new to send, so neither case restarts preview or calls the listener.
                if (cropRegion == null) {
                } else if (this.cropRegion != null && this.cropRegion.equals(cropRegion)) {
                } else {
                    this.cropRegion = cropRegion;
                    this.zoom = clampedRatio;
                    this.session.requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                    session.startPreview2();
                    // With maxRatio 4 and zoom 2.5: 1.5 × (51 / 3) = 25.5, which truncates to 25.
                    // With maxRatio exactly 1 the factor is infinite, 0 times infinity is NaN, and
                    // NaN casts to 0.
                    int zoomSteps = (int) ((this.zoom - 1.0F) * (51.0F / (maxRatio - 1.0F)));
                    this.zoomIndex = Math.max(Math.min(51, zoomSteps), 0);
                    if (this.zoomListener != null) {
                        this.zoomListener.onZoomChanged(clampedRatio, ratio);
                    }
                }
            }
        }
    }


    @Override
    public void setZoom(int percent) {
        Log.i("Camera2ZoomController", "setZoom, index："+percent);

        if (this.session.requestBuilder != null && this.session.cameraCharacteristics != null) {
            Float maxRatio = this.session.cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            if (maxRatio != null && !(maxRatio < 1.0F)) {
                // Index 1 maps to ratio 1. With maxRatio 4, index 26 gives 25 × 4 / 50 + 1 = 3,
                // and index 51 gives 5, which setZoom(float) clamps to 4.
                float ratio = (percent - 1) * maxRatio / (50f) + 1;
                setZoom(ratio);
            }
        }
    }

    @Override
    public void reset() {
        Log.i("Camera2ZoomController", "reset");

        Float maxRatio = this.session.cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A maximum of exactly 1 means zoom is unsupported, while maxZoom below still reports 1.
        this.zoomSupported = maxRatio != null && maxRatio > 1.0F;
        Float maxZoom = this.session.cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom != null && !(maxZoom <= 1.0F)) {
            this.maxZoom = maxZoom;
        } else {
            this.maxZoom = 1.0F;
        }
        // The logical zoom goes back to 1× here, but the request builder is not changed in this
        // method.
        zoom = 1;
        zoomIndex = 0;

        Rect sensorRect = this.session.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Stores the whole active array as a rectangle at the origin, so the next setZoom(1) is
        // compared against it.
        this.cropRegion = new Rect(0, 0, sensorRect.width(), sensorRect.height());
    }

    /**
     * Shrinks the sensor size by ratio around its centre. For example, 4000×3000 at ratio 2 gives
     * a new size of 2000×1500 and the rectangle (1000, 750, 3000, 2250). Coordinates come from
     * width and height only, so the rectangle is relative to the array origin.
     */
    private static Rect cropRegionForZoom(Rect sensorRect, float ratio) {
        if (sensorRect == null) {
            return null;
        } else {
            float newWidth = sensorRect.width() / ratio;
            float newHeight = sensorRect.height() / ratio;
            int x = Math.round((sensorRect.width() - newWidth) / 2.0F);
            int y = Math.round((sensorRect.height() - newHeight) / 2.0F);
            return new Rect(x, y, (int) ((sensorRect.width() + newWidth) / 2.0F), (int) ((sensorRect.height() + newHeight) / 2.0F));
        }
    }

    @Override
    public int getMaxZoomSteps() {
        // Matches the upper clamp in setZoom(float), so indexes span 0..51.
        return 51;
    }
}
