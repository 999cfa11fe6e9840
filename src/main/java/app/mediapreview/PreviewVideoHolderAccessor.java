/*
 * Accessor that exposes a video page's holder object to the provider registry. It overrides only
 * get, which returns the holder it was built with.
 */
package app.mediapreview;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PreviewVideoHolderAccessor extends Accessor {

    public final PreviewVideoProvider provider;
    public final PreviewPagerAdapter.VideoPreviewHolder holder;

    public PreviewVideoHolderAccessor(PreviewVideoProvider previewVideoProvider, PreviewPagerAdapter.VideoPreviewHolder videoPreviewHolder) {
        this.provider = previewVideoProvider;
        this.holder = videoPreviewHolder;
    }

    @Override
    public Object get() {
        return this.holder;
    }
}
