/*
 * Creates a DoodleActionComponent.ActionBinder when invoked, registers it with the doodle view
 * model through addComponent and returns the value addComponent gives back.
 */
package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.DoodleActionComponent;

public final class DoodleMaskComponentFactory implements kotlin.jvm.functions.Function0 {

    public final ValmeDexOmniDoodleImageViewModel owner;

    @Override
    public final Object invoke() {
        ValmeDexPageViewModel owner = this.owner;
        // When PatchProxy yields anything but PatchProxyResult.class, that object is cast and
        // returned, no binder is added and onMethodExit is not reached.
        Object alias = PatchProxy.applyOneRefsWithListener(owner, null, ValmeDexOmniDoodleImageViewModel.class, "13");
        if (alias != PatchProxyResult.class) {
            return (DoodleActionComponent.ActionBinder) alias;
        }
        DoodleActionComponent.ActionBinder actionBinder = owner.addComponent(new DoodleActionComponent.ActionBinder());
        PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "13");
        return actionBinder;
    }

    public DoodleMaskComponentFactory(ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel) {
        this.owner = valmeDexOmniDoodleImageViewModel;
    }
}
