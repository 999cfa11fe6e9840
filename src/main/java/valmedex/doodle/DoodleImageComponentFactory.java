/*
 * Builds the image component model for the doodle view model on demand: invoke registers a new
 * ImageComponentModel with the owner through addComponent and returns whatever addComponent
 * returns.
 */
package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

public final class DoodleImageComponentFactory implements kotlin.jvm.functions.Function0 {

    public final ValmeDexOmniDoodleImageViewModel owner;

    @Override
    public final Object invoke() {
        ValmeDexPageViewModel owner = this.owner;
        // A result from PatchProxy other than PatchProxyResult.class is returned as the component;
        // nothing is created or registered, and onMethodExit is skipped.
        Object alias = PatchProxy.applyOneRefsWithListener(owner, null, ValmeDexOmniDoodleImageViewModel.class, "12");
        if (alias != PatchProxyResult.class) {
            return (ValmeDexOmniDoodleImageComponent.ImageComponentModel) alias;
        }
        ValmeDexOmniDoodleImageComponent.ImageComponentModel component = owner.addComponent(new ValmeDexOmniDoodleImageComponent.ImageComponentModel());
        PatchProxy.onMethodExit(ValmeDexOmniDoodleImageViewModel.class, "12");
        return component;
    }

    public DoodleImageComponentFactory(ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel) {
        this.owner = valmeDexOmniDoodleImageViewModel;
    }
}
