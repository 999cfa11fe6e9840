package homeentrance;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;

import kotlin.jvm.functions.Function0;

/**
 * Finds the container that holds the banner and the effect items of the home effects entrance, on first use.
 */
public final class ContainerInitializer implements Function0 {
    public final EffectsEntranceComponent component;

    public ContainerInitializer(EffectsEntranceComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return this.component.findViewById(R.id.ll_container);
    }
}
