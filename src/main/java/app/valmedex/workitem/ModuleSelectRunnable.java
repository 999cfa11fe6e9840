package app.valmedex.workitem;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

/**
 * Called by the video picker dialog to notify the tip component's parents.
 */
public final class ModuleSelectRunnable implements Runnable {
    public final PublishTipComponent component;

    public ModuleSelectRunnable(PublishTipComponent publishTipComponent) {
        this.component = publishTipComponent;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, ModuleSelectRunnable.class, "1")) {
            return;
        }
        // Sends the MODULE_SELECT action without a payload.
        ValmeDexBaseComponent.dispatchAction$default(component, "MODULE_SELECT", null, 2, null);
    }
}
