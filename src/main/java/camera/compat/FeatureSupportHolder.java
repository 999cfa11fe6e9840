/*
 * Wraps an optional FeatureSupport delegate chosen once at construction and caches that delegate's
 * supported-feature list. The delegate is OppoFeatureSupport when DeviceVendor.isOppo() holds, and
 * none otherwise. Without a delegate, enableFeatures reports false and getSupportedFeatures
 * returns null.
 */
package camera.compat;

import android.content.Context;

import app.camera2.PreviewSize;

import java.util.ArrayList;

public class FeatureSupportHolder implements FeatureSupport {
    public FeatureSupport delegate;
    public ArrayList<Integer> cachedFeatures;

    public FeatureSupportHolder(Context context) {
        this.delegate = DeviceVendor.isOppo() ? new OppoFeatureSupport(context) : null;
    }

    @Override
    public boolean enableFeatures(ArrayList<Integer> features, boolean enable) {
        FeatureSupport featureSupport = this.delegate;
        if (featureSupport != null) {
            return featureSupport.enableFeatures(features, enable);
        }
        return false;
    }

    @Override
    public ArrayList<Integer> getSupportedFeatures(String cameraId, PreviewSize previewSize) {
        // The first non-null list is returned for every later call, whatever cameraId and
        // previewSize are passed.
        ArrayList<Integer> arrayList = this.cachedFeatures;
        if (arrayList != null) {
            return arrayList;
        }
        FeatureSupport featureSupport = this.delegate;
        if (featureSupport != null) {
            // OppoFeatureSupport returns an empty list rather than null, so even an empty result
            // is cached.
            this.cachedFeatures = featureSupport.getSupportedFeatures(cameraId, previewSize);
        }
        return this.cachedFeatures;
    }
}
