/*
 * Resolves the blur target view of a pick item cell. PickItemComponent hands an instance to
 * LazyKt.lazy for blurTargetView, so invoke runs on first access and the view it returns is cached
 * after that.
 */
package valmedex.pick.item;

import com.kwai.kling.R;
import com.kwai.kling.blurview.BlurTarget;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class BlurTargetSupplier implements Function0 {
    public final PickItemComponent owner;

    public BlurTargetSupplier(PickItemComponent owner) { this.owner = owner; }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = owner;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, PickItemComponent.class, "20");
        BlurTarget target;
        // Any result other than the PatchProxyResult.class sentinel is used as the view. Otherwise
        // findViewById runs, and onMethodExit closes the hook for key "20".
        if (result != PatchProxyResult.class) {
            target = (BlurTarget) result;
        } else {
            target = (BlurTarget) component.findViewById(R.id.blur_target);
            PatchProxy.onMethodExit(PickItemComponent.class, "20");
        }
        return target;
    }
}
