package homeentrance;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;

import kotlin.jvm.functions.Function0;

/**
 * Finds the extra tip view of the home effects entrance, on first use.
 */
public final class ExtraViewInitializer implements Function0 {
    public final EffectsEntranceComponent component;

    public ExtraViewInitializer(EffectsEntranceComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return this.component.findViewById(R.id.valmedex_ai_effect_tip);
    }
}
