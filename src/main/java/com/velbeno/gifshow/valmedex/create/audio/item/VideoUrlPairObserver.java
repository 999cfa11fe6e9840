/*
 * Observer of a pair of URL strings. When either string is non-empty, it wraps each one in a
 * single-item CDNUrl list, sets the video source with a PlayerSetupAction, and then adds a
 * VideoProgressListener.
 */
package com.velbeno.gifshow.valmedex.create.audio.item;

import androidx.lifecycle.Observer;

import app.valmedex.sprite.PlayerSetupAction;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.widget.PostMaskVideoView;

import java.util.ArrayList;

import kotlin.Pair;

public final class VideoUrlPairObserver<T> implements Observer<T> {

    public VideoUrlPairObserver(AudioTrackComponent player, AudioTrackComponent.AudioTrackViewModel playerModel) {
        this.player = player;
        this.playerModel = playerModel;
    }

    @Override
    public void onChanged(Object value) {
        Pair urls = (Pair) value;
        if (!PatchProxy.applyVoidOneRefs(urls, this, VideoUrlPairObserver.class, "1")) {
            // One non-empty URL is enough. A null in either position throws when its length is
            // read.
            if (((CharSequence) urls.getFirst()).length() > 0 || ((CharSequence) urls.getSecond()).length() > 0) {
                PostMaskVideoView videoView = this.player.getVideoView();
                ArrayList secondUrls = CollectionsKt.arrayListOf(new CDNUrl[]{new CDNUrl("", (String) urls.getSecond())});
                ArrayList firstUrls = CollectionsKt.arrayListOf(new CDNUrl[]{new CDNUrl("", (String) urls.getFirst())});

                // The second URL's list is passed first and the first URL's list second. false and
                // the setup action are passed unchanged.
                videoView.setVideoSource(secondUrls, firstUrls, false,
                        new PlayerSetupAction(this.playerModel, this.player));

                // Each accepted pair adds one more VideoProgressListener through
                // addProgressChangeListener.
                this.player.getVideoView().addProgressChangeListener(new VideoProgressListener(this.player, this.playerModel));

            }

        }
    }

    public final AudioTrackComponent player;

    public final AudioTrackComponent.AudioTrackViewModel playerModel;


}
