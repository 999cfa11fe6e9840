/*
 * Listens for scale changes on the subsampling image view and reports the first zoom in and the
 * first zoom out of each preview to AlbumEventReporter, using flags kept on the item's
 * PreviewState. It also stores each new scale on the item, so the next change is compared against
 * it.
 */
package app.livephoto.preview;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velbeno.gifshow.album.widget.preview.ImagePreviewItem;

import album.report.AlbumEventReporter;
import app.preview.PreviewState;

public class ImageScaleStateListener extends SubsamplingScaleImageView.DefaultOnStateChangedListener {
    public final ImagePreviewItem item;

    public ImageScaleStateListener(ImagePreviewItem imagePreviewItem) {
        super();
        this.item = imagePreviewItem;
    }

    @Override
    public void onScaleChanged(float newScale, int origin) {
        super.onScaleChanged(newScale, origin);
        ImagePreviewItem item = this.item;
        PreviewState previewState = item.previewState;
        // instanceof also rejects null, so nothing is reported or stored while the item has no
        // preview state.
        if (previewState instanceof PreviewState) {
            float lastScale = item.scale;
            // An unchanged scale is ignored; for example 1.0 to 2.5 counts as up and 2.5 to 1.0 as
            // down.
            if (lastScale != newScale) {
                boolean scaledUp;
                if (newScale > lastScale) {
                    scaledUp = true;
                } else {
                    scaledUp = false;
                }
                // each direction is reported only once
                if (!previewState.scaleUpReported && scaledUp) {
                    AlbumEventReporter.reportPhotoOperation(previewState.operationFlag, scaledUp);
                    previewState.scaleUpReported = true;
                }
                if (!previewState.scaleDownReported && !scaledUp) {
                    AlbumEventReporter.reportPhotoOperation(previewState.operationFlag, scaledUp);
                    previewState.scaleDownReported = true;
                }
                this.item.scale = newScale;
            }
        }
    }
}
