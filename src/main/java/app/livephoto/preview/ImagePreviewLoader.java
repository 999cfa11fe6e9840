/*
 * Rx mapping step that, given the image's Dimension, shows a File in an ImagePreviewItem. When
 * subsampling is off in the environment settings it hands off to previewWithoutSubsampling.
 * Otherwise it hides the default image view and prepares the subsampling view: zoom setting, image
 * event and scale listeners, an optional minimum scale for tall images, the file's orientation
 * and, last, the image source. It returns null in both cases.
 */
package app.livephoto.preview;

import android.view.View;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.velbeno.gifshow.album.widget.preview.ImagePreviewItem;
import com.velbeno.utility.KLogger;

import albumsdk.AlbumEventTracker;
import bitmap.AlbumBitmapUtil;
import io.reactivex.functions.Function;
import geometry.Dimension;
import util.DimensionUtils;

import java.io.File;

public final class ImagePreviewLoader implements Function {
    public final ImagePreviewItem item;
    public final File file;

    public ImagePreviewLoader(ImagePreviewItem imagePreviewItem, File file) {
        this.item = imagePreviewItem;
        this.file = file;
    }

    @Override
    public final Object apply(Object obj) {
        ImagePreviewItem imagePreviewItem = this.item;
        File file = this.file;
        Dimension dimension = (Dimension) obj;
        if (!imagePreviewItem.environment.getSettings().getSubsamplingSettings().isSubsamplingEnabled()) {
            imagePreviewItem.previewWithoutSubsampling(file, dimension);
        } else {
            KLogger.info("ImagePreviewItem", "previewWithSubSamplingView, index = " + imagePreviewItem.index);
            // The start time is taken before setup so the image event listener can log the whole
            // load cost once the image arrives.
            long currentTimeMillis = System.currentTimeMillis();
            imagePreviewItem.binder.getDefaultImageView().setVisibility(View.GONE);
            if (imagePreviewItem.binder.getImageView() != null) {
                imagePreviewItem.binder.getImageView().setVisibility(View.VISIBLE);
                imagePreviewItem.binder.getImageView().setZoomEnabled(
                        imagePreviewItem.environment.getSettings().getZoomSettings().isZoomEnabled());
                // recycle clears whatever this reused view showed before, ahead of setting new
                // listeners and a new source.
                imagePreviewItem.binder.getImageView().recycle();
                imagePreviewItem.binder.getImageView().setOnImageEventListener(
                        new SubsamplingImageEventListener(imagePreviewItem, currentTimeMillis, file, dimension));
                imagePreviewItem.binder.getImageView().setOnStateChangedListener(new ImageScaleStateListener(imagePreviewItem));
                int width = dimension.width;
                // very tall images may shrink down to the screen width
                if (width != 0 && (float) dimension.height / width > 3.0F) {
                    // Example: a 1000 by 4000 image has a ratio of 4.0, so on a 1080-pixel-wide
                    // screen the minimum scale is 1080 / 1000 = 1.08. A width of 0 skips this
                    // block, so the division never sees zero.
                    float minScale = (float) DimensionUtils.getScreenWidth(AlbumEventTracker.instance.getContext()) / dimension.width;
                    imagePreviewItem.binder.getImageView().setMinScale(minScale);
                }
                imagePreviewItem.binder.getImageView().setOrientation(AlbumBitmapUtil.getOrientation(file.getAbsolutePath()));
                // The source is set last so the listeners, orientation and scale limit are already
                // in place when loading begins.
                imagePreviewItem.binder.getImageView().setImage(ImageSource.uri(file.getAbsolutePath()));
            }
        }
        return null;
    }
}
