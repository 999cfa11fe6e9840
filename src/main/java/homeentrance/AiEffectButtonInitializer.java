package homeentrance;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;

import kotlin.jvm.functions.Function0;

/**
 * Finds the button that opens the AI effect page of the home effects entrance, on first use.
 */
public final class AiEffectButtonInitializer implements Function0 {
    public final EffectsEntranceComponent component;

    public AiEffectButtonInitializer(EffectsEntranceComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return this.component.findViewById(R.id.valmedex_home_entrance_effect);
    }
}
