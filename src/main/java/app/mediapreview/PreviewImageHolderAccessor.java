/*
 * Accessor that exposes an image page's holder object to the provider registry. It overrides only
 * get, which returns the holder it was built with.
 */
package app.mediapreview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PreviewImageHolderAccessor extends Accessor {

    public final PreviewImageProvider provider;
    public final PreviewPagerAdapter.ImagePreviewHolder holder;

    public PreviewImageHolderAccessor(PreviewImageProvider previewImageProvider, PreviewPagerAdapter.ImagePreviewHolder imagePreviewHolder) {
        this.provider = previewImageProvider;
        this.holder = imagePreviewHolder;
    }

    @Override
    public Object get() {
        return this.holder;
    }
}
