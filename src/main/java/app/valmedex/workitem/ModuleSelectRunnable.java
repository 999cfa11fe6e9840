/*
 * Runnable given to VideoPickerDialog that, when run, sends the MODULE_SELECT action through its
 * PublishTipComponent.
 */
package app.valmedex.workitem;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexBaseComponent;

public final class ModuleSelectRunnable implements Runnable {
    public final PublishTipComponent component;

    public ModuleSelectRunnable(PublishTipComponent publishTipComponent) {
        this.component = publishTipComponent;
    }

    @Override
    public final void run() {
        // Skipped entirely when PatchProxy.applyVoid returns true.
        if (PatchProxy.applyVoid(this, ModuleSelectRunnable.class, "1")) {
            return;
        }
        component.sendAction("MODULE_SELECT");
    }
}
