/*
 * Click handler that opens the creation page for AI effects from the home entry, preselecting the
 * clicked item's name as the default effect.
 */
package app.valmedex.entrance;

import android.view.View;

import app.bramevio.ValmeDexPageJumper;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.EffectsEntranceComponent;

import java.util.Objects;

import valmedex.model.VideoItem;

import kotlin.TuplesKt;

public final class EffectClickListener implements View.OnClickListener {
    public final VideoItem effect;
    public final EffectsEntranceComponent host;

    public EffectClickListener(EffectsEntranceComponent effectsEntranceComponent, VideoItem videoItem) {
        this.host = effectsEntranceComponent;
        this.effect = videoItem;
    }

    public final void onClick(View view) {
        // Each PatchProxy check lets a patch take over the call; a true result skips the body.
        if (!PatchProxy.applyVoidOneRefs(view, this, EffectClickListener.class, "1")) {
            EffectsEntranceComponent component = this.host;
            String name = this.effect.getName();
            // Throws NullPointerException if the listener was built without a host component.
            Objects.requireNonNull(component);
            if (!PatchProxy.applyVoidOneRefs(name, component, EffectsEntranceComponent.class, "7")) {
                // The name travels under key default_effect_name. Mask 96 sets bits 32 and 64, so
                // the two trailing parameters passed as null take their defaults.
                ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE, component.context(), ValmeDexCreatePageTaskType.AI_EFFECT, ValmeDexCreatePageSource.HomeEntry, MapsKt.mapOf(TuplesKt.to("default_effect_name", name)), true, null, null, 96, null);
            }
        }
    }
}
