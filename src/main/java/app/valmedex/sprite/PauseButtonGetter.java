/*
 * Each invoke looks the icon up again on the audio track component. The generic Function0 lets a
 * holder use the result as an ImageView without a cast.
 */
package app.valmedex.sprite;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the play/pause icon over the video.
 */
public final class PauseButtonGetter implements Function0<ImageView> {
    public final AudioTrackComponent component;

    public PauseButtonGetter(AudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final ImageView invoke() {
        // No cast is written; the component's findViewById yields the type this method returns.
        return component.findViewById(R.id.valmedex_video_pause_button);
    }
}
