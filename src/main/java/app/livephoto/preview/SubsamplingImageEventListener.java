/*
 * Image event listener for the subsampling view prepared by the preview loader. When the image
 * loads it logs the cost since startTime, hides the thumbnail, records the view's starting scale
 * on the item and marks the item loaded. When the preview or full image fails, it logs the error
 * and shows the same file again without subsampling, using the saved dimension. The other events
 * are ignored.
 */
package app.livephoto.preview;

import android.view.View;
import app.util3.ErrorLogger;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velbeno.gifshow.album.widget.preview.ImagePreviewItem;
import com.velbeno.utility.KLogger;

import java.io.File;

import geometry.Dimension;
import util.MainThreadRunner;

public class SubsamplingImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final ImagePreviewItem item;
    /**
     * Milliseconds timestamp from before setup, used only for the load-cost log.
     */
    public final long startTime;
    public final File file;
    public final Dimension dimension;

    public SubsamplingImageEventListener(ImagePreviewItem imagePreviewItem, long startTime, File file, Dimension dimension) {
        this.item = imagePreviewItem;
        this.startTime = startTime;
        this.file = file;
        this.dimension = dimension;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onImageLoaded() {
        KLogger.info("ImagePreviewItem", "previewWithSubSamplingView : on image loaded, index = " + this.item.index + ", cost = " + MainThreadRunner.costSince(this.startTime));
        if (this.item.binder.getThumbnailView() != null) {
            this.item.binder.getThumbnailView().setVisibility(View.GONE);
        }
        ImagePreviewItem item = this.item;
        // This starting scale is the baseline that the scale-state listener compares later changes
        // against.
        item.scale = item.binder.getImageView().getScale();
        this.item.imageLoaded = true;
    }

    @Override
    public void onPreviewLoadError(Exception exception) {
        ErrorLogger.logThrowable(exception);
        this.item.previewWithoutSubsampling(this.file, this.dimension);
    }

    @Override
    public void onImageLoadError(Exception exception) {
        ErrorLogger.logThrowable(exception);
        this.item.previewWithoutSubsampling(this.file, this.dimension);
    }

    @Override
    public void onTileLoadError(Exception exception) {
    }

    @Override
    public void onPreviewReleased() {
    }
}
