/*
 * Each invoke does a new findViewById on the audio item component. Any caching comes from whatever
 * holds this function.
 */
package app.valmedex.sprite;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioItemComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexCircleLoadingView;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the spinner beside the confirm button.
 */
public final class LoadingViewGetter implements Function0 {
    public final AudioItemComponent component;

    public LoadingViewGetter(AudioItemComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // The cast only fixes the view type; the raw Function0 returns it as Object.
        return (ValmeDexCircleLoadingView) component.findViewById(R.id.valmedex_loading_view);
    }
}
