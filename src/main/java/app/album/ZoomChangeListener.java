/*
 * Records the zoom image view's scale on the crop activity at the first scale change, while
 * initialScale is still zero. Later changes and end-of-scale events leave it untouched.
 */
package app.album;

import com.velbeno.gifshow.lorvavan.ImageCropGifshowActivity;

import zoom.ScaleListener;

public final class ZoomChangeListener implements ScaleListener {
    public final ImageCropGifshowActivity activity;

    public ZoomChangeListener(ImageCropGifshowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleEnd() {

    }

    @Override
    public void onScaleChanged(float scale, float x, float y) {
        // Remember the first scale seen as the initial one
        if (activity.initialScale == 0.0f) {
            activity.initialScale = activity.getZoomImageView().getScale();
        }
    }
}
