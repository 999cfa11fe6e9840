/*
 * Each invoke looks the label up again on the audio track component. The typed Function0 returns
 * it as a TextView, ready for text updates.
 */
package app.valmedex.sprite;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the "played/total" time label.
 */
public final class TimeProgressGetter implements Function0<TextView> {
    public final AudioTrackComponent component;

    public TimeProgressGetter(AudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final TextView invoke() {
        // No cast is written; the component's findViewById yields the type this method returns.
        return component.findViewById(R.id.valmedex_video_time_progress);
    }
}
