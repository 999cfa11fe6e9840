/*
 * Reacts to a pair of URL strings by giving the host's video view a new source, then adding a
 * progress listener. The pair's second string fills the first list passed to setVideoSource and
 * its first string fills the second list. The VideoReadyAction and VideoProgressListener are both
 * bound to the same presenter and view model.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.CDNUrl;

import com.google.common.collect.Lists;
import kotlin.Pair;

/**
 * 封面URL变化观察器
 */
public final class CoverUrlObserver<T> implements Observer {

    public final VideoPreviewComponent presenter;

    public final VideoPreviewComponent.VideoPreviewViewModel viewModel;

    public CoverUrlObserver(VideoPreviewComponent valmeDexVideoClipSpritePreview, VideoPreviewComponent.VideoPreviewViewModel videoPreviewViewModel) {
        this.presenter = valmeDexVideoClipSpritePreview;
        this.viewModel = videoPreviewViewModel;
    }

    @Override
    public final void onChanged(Object t) {
        Pair pair = (Pair) t;
        if (PatchProxy.applyVoidOneRefs(pair, this, CoverUrlObserver.class, "1")) {
            return;
        }
        // The source is set when either string is non-empty, so ("", "u") still sets one while
        // ("", "") does nothing; a null element would throw on length().
        if (((CharSequence) pair.getFirst()).length() > 0 || ((CharSequence) pair.getSecond()).length() > 0) {
            this.presenter.getVideoView().setVideoSource(Lists.newArrayList(new CDNUrl[]{new CDNUrl("", (String) pair.getSecond())}), Lists.newArrayList(new CDNUrl[]{new CDNUrl("", (String) pair.getFirst())}), false, new VideoReadyAction(this.presenter, this.viewModel));
            // A new listener is registered each time this branch runs, after the source has been
            // set.
            this.presenter.getVideoView().addProgressChangeListener(new VideoProgressListener(this.presenter, this.viewModel));
        }
    }
}
