/*
 * Accessor registered under the media-player name that reads and replaces the player held by one
 * video page holder. A replacement is visible to every later get.
 */
package app.mediapreview;

import com.kwai.framework.player.core.KwaiPlayer;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PreviewMediaPlayerAccessor extends Accessor {

    public final PreviewVideoProvider provider;
    public final PreviewPagerAdapter.VideoPreviewHolder holder;

    public PreviewMediaPlayerAccessor(PreviewVideoProvider previewVideoProvider, PreviewPagerAdapter.VideoPreviewHolder videoPreviewHolder) {
        this.provider = previewVideoProvider;
        this.holder = videoPreviewHolder;
    }

    @Override
    public Object get() {
        return this.holder.player;
    }

    @Override
    public void set(Object obj) {
        // Anything that is not a KwaiPlayer throws ClassCastException, and the previous player is
        // simply overwritten, with nothing released here.
        this.holder.player = (KwaiPlayer) obj;
    }
}
