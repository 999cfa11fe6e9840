/*
 * Accessor registered under the video-info name that reads and replaces the video info on one
 * video page holder. A replacement is visible to every later get.
 */
package app.mediapreview;

import app.previewmodel.PreviewVideoInfo;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PreviewVideoInfoAccessor extends Accessor {

    public final PreviewVideoProvider provider;
    public final PreviewPagerAdapter.VideoPreviewHolder holder;

    public PreviewVideoInfoAccessor(PreviewVideoProvider previewVideoProvider, PreviewPagerAdapter.VideoPreviewHolder videoPreviewHolder) {
        this.provider = previewVideoProvider;
        this.holder = videoPreviewHolder;
    }

    @Override
    public Object get() {
        return this.holder.videoInfo;
    }

    @Override
    public void set(Object obj) {
        // A value that is not a PreviewVideoInfo throws ClassCastException; null is stored as is.
        this.holder.videoInfo = (PreviewVideoInfo) obj;
    }
}
