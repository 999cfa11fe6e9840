/*
 * Returns the main component's original-sound Switch, fetched with findViewById2 for
 * switch_original_sound, unless the PatchProxy hook keyed by the component class returns something
 * other than the PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.Switch;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelComponent;

import kotlin.jvm.functions.Function0;

public final class OriginalSoundSwitchProvider implements Function0 {
    public final ZenreVelComponent owner;

    public OriginalSoundSwitchProvider(ZenreVelComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelComponent.class, "9");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Switch) applyOneRefsWithListener;
        }
        // Because the class is a raw Function0, the Switch is returned as Object and callers must
        // cast it.
        View uiFinder = this.owner.findViewById2(R.id.switch_original_sound);
        PatchProxy.onMethodExit(ZenreVelComponent.class, "9");
        return (Switch) uiFinder;
    }
}
