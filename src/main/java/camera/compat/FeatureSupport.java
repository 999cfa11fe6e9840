/*
 * Contract for querying and toggling device-specific camera features identified by integer ids.
 */
package camera.compat;

import app.camera2.PreviewSize;

import java.util.ArrayList;

public interface FeatureSupport {
    boolean enableFeatures(ArrayList<Integer> features, boolean enable);

    ArrayList<Integer> getSupportedFeatures(String cameraId, PreviewSize previewSize);
}
