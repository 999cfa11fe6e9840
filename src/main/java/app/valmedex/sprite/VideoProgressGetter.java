package app.valmedex.sprite;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the played part of the progress bar, inside valmedex_video_progress_layout.
 */
public final class VideoProgressGetter implements Function0<View> {
    public final AudioTrackComponent component;

    public VideoProgressGetter(AudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final View invoke() {
        return component.findViewById(R.id.valmedex_video_progress);
    }
}
