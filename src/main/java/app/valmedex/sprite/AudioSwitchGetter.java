package app.valmedex.sprite;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioTrackComponent;
import com.kwai.library.widget.button.SlipSwitchButton;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the switch that turns the video's sound on and off.
 */
public final class AudioSwitchGetter implements Function0<SlipSwitchButton> {
    public final AudioTrackComponent component;

    public AudioSwitchGetter(AudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final SlipSwitchButton invoke() {
        return component.findViewById(R.id.valmedex_audio_switch);
    }
}
