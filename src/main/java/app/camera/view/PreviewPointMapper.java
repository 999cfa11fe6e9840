package app.camera.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Size;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.view.PreviewView;

import androidx.camera.core.MeteringPointFactory;

public class PreviewPointMapper extends MeteringPointFactory {

    /**
     * Point returned while no transform matrix is available.
     */
    public static final PointF DEFAULT_POINT = new PointF(2f, 2f);

    /**
     * Matrix mapping view coordinates; accessed while holding this instance.
     */
    public Matrix transformMatrix;

    @androidx.annotation.NonNull
    public final PreviewView previewView;

    public PreviewPointMapper(@androidx.annotation.NonNull PreviewView previewView) {
        this.previewView = previewView;
    }

    /**
     * Maps a point on the preview through the current transform.
     */
    @Override
    @androidx.annotation.NonNull
    public PointF convertPoint(float x, float y) {
        // mapPoints writes its result back into this array, so a fresh array is needed for each
        // call.
        float[] point = new float[]{x, y};
        synchronized (this) {
            if (transformMatrix == null) {
                // Returns a shared mutable instance; callers must not modify it.
                return DEFAULT_POINT;
            } else {
                transformMatrix.mapPoints(point);
            }
        }
        // Built from the local array, so no lock is needed here.
        return new PointF(point[0], point[1]);
    }

    /**
     * Recomputes the transform for the given viewport size; an empty size clears it.
     */
    public void updateTransform(@androidx.annotation.NonNull Size viewport, int viewFinderLayoutDirection) {
        Threads.checkMainThread();
        synchronized (this) {
            // A zero width or height clears the matrix, so convertPoint() returns DEFAULT_POINT until a
            // non-empty size arrives.
            if (viewport.getWidth() == 0 || viewport.getHeight() == 0) {
                transformMatrix = null;
                return;
            }
            // Replaced under the same lock that convertPoint() holds while reading it.
            transformMatrix = previewView.c(viewport, viewFinderLayoutDirection);
        }
    }
}
