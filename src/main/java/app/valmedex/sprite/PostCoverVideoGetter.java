/*
 * Each invoke looks the player view up again on the audio track component. Because Function0 is
 * typed, the result comes back as a PostMaskVideoView with no cast.
 */
package app.valmedex.sprite;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;
import com.velbeno.gifshow.widget.PostMaskVideoView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the audio track's video player view.
 */
public final class PostCoverVideoGetter implements Function0<PostMaskVideoView> {
    public final AudioTrackComponent component;

    public PostCoverVideoGetter(AudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final PostMaskVideoView invoke() {
        // No cast is written; the component's findViewById yields the type this method returns.
        return component.findViewById(R.id.valmedex_post_cover_video_view);
    }
}
