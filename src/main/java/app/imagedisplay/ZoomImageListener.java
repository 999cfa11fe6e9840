/*
 * A Fresco controller listener that writes load outcomes straight into public state of a
 * CompatZoomImageView. Final and intermediate images both mark the view loaded and pass on their
 * size, and both kinds of failure clear the flag.
 */
package app.imagedisplay;

import android.graphics.drawable.Animatable;

import com.velbeno.gifshow.album.imageloader.CompatZoomImageView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Keeps the zoom view's loaded state and image size in step with the image callbacks.
 */
public class ZoomImageListener extends BaseControllerListener {

    public final CompatZoomImageView view;

    public ZoomImageListener(CompatZoomImageView compatZoomImageView) {
        this.view = compatZoomImageView;
    }

    @Override
    public void onFinalImageSet(final String id, final Object imageInfo, final Animatable animatable) {
        // The untyped payload is cast to ImageInfo; a null info still marks the view loaded but
        // leaves its size unchanged.
        ImageInfo info = (ImageInfo) imageInfo;
        ZoomImageListener.this.view.imageLoaded = true;
        if (info != null) {
            this.view.updateImageSize(info.getWidth(), info.getHeight());
        }
    }

    @Override
    public void onIntermediateImageSet(final String id, final Object imageInfo) {
        ImageInfo info = (ImageInfo) imageInfo;
        ZoomImageListener.this.view.imageLoaded = true;
        if (info != null) {
            this.view.updateImageSize(info.getWidth(), info.getHeight());
        }
    }

    @Override
    public void onFailure(final String id, Throwable throwable) {
        this.view.imageLoaded = false;
    }

    @Override
    public void onIntermediateImageFailed(final String id, Throwable throwable) {
        // An intermediate failure clears the flag even if an earlier intermediate image had set
        // it.
        this.view.imageLoaded = false;
    }
}
