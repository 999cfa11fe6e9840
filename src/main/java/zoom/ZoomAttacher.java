package zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * Holds the zoom state of a Fresco image view: the matrix the view draws its image with, the
 * image's size and the scale limits. The displayed image bounds are the hierarchy's actual image
 * bounds mapped through that matrix.
 */
public class ZoomAttacher {
    private static final long ZOOM_DURATION = 200;

    private final DraweeView<GenericDraweeHierarchy> draweeView;
    private final Matrix displayMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private float minimumScale = 1.0f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3.0f;
    private int imageWidth = -1;
    private int imageHeight = -1;
    private ValueAnimator zoomAnimator;
    private OnViewTapListener onViewTapListener;

    public ZoomAttacher(DraweeView<GenericDraweeHierarchy> draweeView) {
        this.draweeView = draweeView;
    }

    /** The view this attacher zooms; its hierarchy holds the image. */
    public DraweeView<GenericDraweeHierarchy> getImageHolder() {
        return draweeView;
    }

    public OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    /** The matrix the view applies to its image; changing it and invalidating moves the image. */
    public Matrix getDisplayMatrix() {
        return displayMatrix;
    }

    /** The image's bounds on the view, or null while no image has been loaded. */
    public RectF getDisplayRect() {
        if (imageWidth == -1 && imageHeight == -1) {
            return null;
        }
        draweeView.getHierarchy().getActualImageBounds(displayRect);
        displayMatrix.mapRect(displayRect);
        return displayRect;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public float getScale() {
        displayMatrix.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale about the focal point; a scale outside the limits is ignored. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < minimumScale || scale > maximumScale) {
            return;
        }
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
        if (!animate) {
            displayMatrix.setScale(scale, scale, focalX, focalY);
            draweeView.invalidate();
            return;
        }
        zoomAnimator = ValueAnimator.ofFloat(getScale(), scale);
        zoomAnimator.setDuration(ZOOM_DURATION);
        zoomAnimator.addUpdateListener(animation -> {
            float delta = (Float) animation.getAnimatedValue() / getScale();
            displayMatrix.postScale(delta, delta, focalX, focalY);
            draweeView.invalidate();
        });
        zoomAnimator.start();
    }

    /** Takes a newly loaded image's size and shows it unzoomed. */
    public void update(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        displayMatrix.reset();
        draweeView.invalidate();
    }
}
