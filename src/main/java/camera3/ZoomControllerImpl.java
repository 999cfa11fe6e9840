/*
 * Controls Camera1 zoom for one session by index into the device's zoom-ratio list, where each
 * entry is the ratio times 100 (100 means 1x). reset reads whether zoom is supported and the
 * highest index, and derives maxZoom from the list. Both setZoom overloads choose an index and
 * write it through the session's parameters. Only if the write succeeds do they refresh zoom and
 * zoomIndex via updateZoomFromParameters, which also notifies the listener. The ratio list is read
 * once and cached.
 */
package camera3;

import android.hardware.Camera;

import androidx.annotation.NonNull;

import app.camera.preview.ZoomController;

import com.kwai.camerasdk.log.Log;

import java.util.List;

public final class ZoomControllerImpl implements ZoomController {
    public float maxZoom = 0.0f;
    /**
     * Highest zoom index reported by the device, not a count; reset also uses it as a list index.
     */
    public int maxZoomSteps = 0;
    public final Camera1Session session;
    public boolean zoomSupported = true;
    public ZoomController.ZoomListener zoomListener = null;
    public List<Integer> zoomRatios = null;
    /**
     * Current ratio and its index; both stay 0 until a successful setZoom updates them.
     */
    public float zoom = 0.0f;
    public int zoomIndex = 0;

    public ZoomControllerImpl(@NonNull Camera1Session camera1Session) {
        this.session = camera1Session;
    }

    public final List<Integer> loadZoomRatios() {
        // Cached after the first non-null read; stays null and is retried while parameters are
        // unavailable.
        if (this.zoomRatios == null) {
            Camera.Parameters cameraParameters = this.session.getCameraParameters();
            if (cameraParameters != null) {
                this.zoomRatios = cameraParameters.getZoomRatios();
            }
        }
        return this.zoomRatios;
    }

    public final void updateZoomFromParameters(Camera.Parameters parameters) {
        float previousZoom = this.zoom;
        List<Integer> loadZoomRatios = loadZoomRatios();
        if (loadZoomRatios == null || loadZoomRatios.size() <= 0) {
            return;
        }
        this.zoomIndex = parameters.getZoom();
        // An index outside the list falls back to a ratio of 1.0.
        if (this.zoomIndex >= 0 && loadZoomRatios.size() > this.zoomIndex) {
            this.zoom = loadZoomRatios.get(this.zoomIndex).intValue() / 100.0f;
        } else {
            this.zoom = 1.0f;
        }
        ZoomController.ZoomListener zoomListener = this.zoomListener;
        if (zoomListener != null) {
            // The listener gets the new ratio and the value held before this update.
            zoomListener.onZoomChanged(loadZoomRatios.get(this.zoomIndex).intValue() / 100.0f, previousZoom);
        }
    }

    @Override // app.camera.preview.ZoomController
    public float getMaxZoom() {
        return this.maxZoom;
    }

    @Override // app.camera.preview.ZoomController
    public int getMaxZoomSteps() {
        return this.maxZoomSteps;
    }

    @Override // app.camera.preview.ZoomController
    public float getMinZoom() {
        // Always 1x; the list's first entry is not consulted.
        return 1.0f;
    }

    @Override // app.camera.preview.ZoomController
    public float getZoom() {
        return this.zoom;
    }

    @Override // app.camera.preview.ZoomController
    public boolean isZoomSupported() {
        return this.zoomSupported;
    }

    @Override // app.camera.preview.ZoomController
    public void reset() {
        try {
            Log.e("Camera1ZoomController", "reset");
            Camera.Parameters cameraParameters = this.session.getCameraParameters();
            if (cameraParameters == null) {
                return;
            }
            this.zoomSupported = cameraParameters.isZoomSupported();
            this.maxZoomSteps = cameraParameters.getMaxZoom();
            List<Integer> loadZoomRatios = loadZoomRatios();
            Log.i("Camera1ZoomController", "reset:, isZoomSupported:" + this.zoomSupported + ", maxZoomSteps:" + this.maxZoomSteps + ", zoomRatios:" + loadZoomRatios);
            // E.g. getMaxZoom 30 with a 31-entry list ending in 400 gives maxZoom 4.0; a missing
            // or short list gives 1.0.
            if (this.maxZoomSteps >= 0 && loadZoomRatios != null && this.maxZoomSteps < loadZoomRatios.size()) {
                this.maxZoom = loadZoomRatios.get(this.maxZoomSteps).intValue() / 100.0f;
            } else {
                this.maxZoom = 1.0f;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Any RuntimeException marks zoom unsupported with a 1x limit.
            this.zoomSupported = false;
            this.maxZoomSteps = 0;
            this.maxZoom = 1.0f;
            Log.e("Camera1ZoomController", "reset error:" + e);
        }
    }

    @Override // app.camera.preview.ZoomController
    public void setOnZoomListener(@NonNull ZoomController.ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    @Override // app.camera.preview.ZoomController
    public void setZoom(float ratio) {
        Log.i("Camera1ZoomController", "setZoom ration = " + ratio);
        List<Integer> loadZoomRatios = loadZoomRatios();
        if (loadZoomRatios != null && loadZoomRatios.size() > 0) {
            int index = 0;
            // The target is the ratio in hundredths, truncated, so 2.5 gives 250.
            int target = (int) (ratio * 100.0f);
            int size = loadZoomRatios.size() - 1;
            int mid;
            // Binary search for the exact ratio; mid stays -1 when no exact match exists.
            while (true) {
                if (index < size) {
                    mid = (index + size) / 2;
                    int intValue = loadZoomRatios.get(mid).intValue();
                    if (intValue == target) {
                        break;
                    }
                    if (intValue < target) {
                        if (index != mid) {
                            index = mid;
                            continue;
                        }
                    } else if (size != mid) {
                        size = mid;
                        continue;
                    }
                }
                mid = -1;
                break;
            }
            // Without an exact match, index stays at the largest entry below target unless the top
            // of the final interval is at or under target; e.g. with ratios [100, 150, 200, 300],
            // 250 narrows to index 2 (2x), 300 or more picks index 3, and anything under 100 picks
            // index 0.
            if (mid != -1) {
                index = mid;
            } else if (loadZoomRatios.get(size).intValue() <= target) {
                index = size;
            }
            // Choosing the current index again writes nothing.
            if (index == this.zoomIndex) {
                Log.d("Camera1ZoomController", "setZoom index == zoomIndex == " + this.zoomIndex);
                return;
            }
            Camera.Parameters cameraParameters = this.session.getCameraParameters();
            if (cameraParameters == null) {
                return;
            }
            cameraParameters.setZoom(index);
            try {
                // A rejected write is logged and zoom state stays unchanged.
                if (!this.session.applyParameters(cameraParameters)) {
                    Log.e("Camera1ZoomController", "setZoom: setParameters failed, getZoom:" + cameraParameters.getZoom() + ", index:" + index + ", zoomRatios:" + loadZoomRatios);
                    return;
                }
                updateZoomFromParameters(cameraParameters);
            } catch (RuntimeException e) {
                e.printStackTrace();
                Log.e("Camera1ZoomController", "setZoom: setParameters failed, error:" + e);
            }
        }
    }

    @Override // app.camera.preview.ZoomController
    public void setZoom(int step) {
        // Steps are 1-based: step 1 is index 0 (no zoom), and 0 or negatives are ignored.
        if (step < 1) {
            return;
        }
        int index = step - 1;
        Log.i("Camera1ZoomController", "setZoom index = " + index);
        // This compares the unclamped index, so an over-range step re-applies even when already at
        // the last index.
        if (index == this.zoomIndex) {
            Log.d("Camera1ZoomController", "setZoom index == zoomIndex == " + this.zoomIndex);
            return;
        }
        Camera.Parameters cameraParameters = this.session.getCameraParameters();
        if (cameraParameters == null) {
            return;
        }
        List<Integer> loadZoomRatios = loadZoomRatios();
        if (loadZoomRatios != null && loadZoomRatios.size() > 0) {
            // Steps past the end of the list clamp to the highest ratio.
            if (index >= loadZoomRatios.size()) {
                index = loadZoomRatios.size() - 1;
            }
            cameraParameters.setZoom(index);
            try {
                if (this.session.applyParameters(cameraParameters)) {
                    updateZoomFromParameters(cameraParameters);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                Log.e("Camera1ZoomController", "setZoom: setParameters failed, error:" + e);
            }
        }
    }
}
