/*
 * Wraps another ImageInfo and passes through its tag bundle, timestamp and Exif data, but it
 * reports a rotation of zero and an identity sensor-to-buffer matrix, whatever the wrapped image
 * says.
 */
package app.camera.zoom;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;

import androidx.camera.core.ImageInfo;

import androidx.camera.core.impl.TagBundle;

import androidx.annotation.NonNull;

/**
 * Delegates to the wrapped ImageInfo, except for rotation and matrix, which are fixed
 * values.
 */
public final class ImageInfoWrapper implements ImageInfo {
    public final ImageInfo delegate;

    public ImageInfoWrapper(@NonNull ImageInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getRotationDegrees() {
        // Returns zero even when the delegate reports a rotation, so consumers treat the buffer as
        // already upright.
        return 0;
    }

    @NonNull
    @Override
    public TagBundle getTagBundle() {
        return delegate.getTagBundle();
    }

    @NonNull
    @Override
    public Matrix getSensorToBufferTransformMatrix() {
        // Builds a new identity Matrix on every call, so a caller that changes the returned matrix
        // does not affect later calls.
        return new Matrix();
    }

    @Override
    public long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public void populateExifData(@NonNull ExifData.Builder exifData) {
        delegate.populateExifData(exifData);
    }

    @NonNull
    public ImageInfo getDelegate() {
        return delegate;
    }
}
