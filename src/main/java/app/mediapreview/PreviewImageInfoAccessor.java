/*
 * Accessor registered under the image-info name that reads and replaces the image info stored on
 * one image page holder. Writes go straight into the holder's field, so every later get sees them.
 */
package app.mediapreview;

import app.previewmodel.PreviewImageInfo;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PreviewImageInfoAccessor extends Accessor {

    public final PreviewImageProvider provider;
    public final PreviewPagerAdapter.ImagePreviewHolder holder;

    public PreviewImageInfoAccessor(PreviewImageProvider previewImageProvider, PreviewPagerAdapter.ImagePreviewHolder imagePreviewHolder) {
        this.provider = previewImageProvider;
        this.holder = imagePreviewHolder;
    }

    @Override
    public Object get() {
        return this.holder.imageInfo;
    }

    @Override
    public void set(Object obj) {
        // A value that is not a PreviewImageInfo throws ClassCastException; null is stored as is.
        this.holder.imageInfo = (PreviewImageInfo) obj;
    }
}
