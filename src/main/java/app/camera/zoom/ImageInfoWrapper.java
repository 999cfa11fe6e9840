package app.camera.zoom;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;

import camera2.FeedRightComponent;

import capture.EnvironmentInfo;
import capture.PanelHolder;

import androidx.annotation.NonNull;

/**
 * Delegates to the wrapped EnvironmentInfo, except for rotation and matrix, which are fixed
 * values.
 */
public final class ImageInfoWrapper implements FeedRightComponent {
    public final EnvironmentInfo delegate;

    public ImageInfoWrapper(@NonNull EnvironmentInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getRotation() {
        // Always 0, whatever the delegate reports.
        return 0;
    }

    @NonNull
    @Override
    public PanelHolder getPanelHolder() {
        return delegate.getPanelHolder();
    }

    @NonNull
    @Override
    public Matrix getMatrix() {
        // A new identity Matrix is returned on every call, so a caller changing it affects no
        // other caller.
        return new Matrix();
    }

    @Override
    public long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public void applyExifData(@NonNull ExifData.Builder exifData) {
        delegate.applyExifData(exifData);
    }

    @NonNull
    public EnvironmentInfo getDelegate() {
        return delegate;
    }
}
