package homeentrance;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;

import kotlin.jvm.functions.Function0;

/**
 * Finds the section title of the home effects entrance, on first use.
 */
public final class TitleInitializer implements Function0 {
    public final EffectsEntranceComponent component;

    public TitleInitializer(EffectsEntranceComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return this.component.findViewById(R.id.tv_title);
    }
}
