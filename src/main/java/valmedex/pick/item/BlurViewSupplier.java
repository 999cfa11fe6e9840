/*
 * Looks up the BlurView behind a cell's duration badge. It is the initializer of
 * PickItemComponent.blurView, so the lookup happens once, when getBlurView is first called.
 */
package valmedex.pick.item;

import com.kwai.kling.R;
import com.kwai.kling.blurview.BlurView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class BlurViewSupplier implements Function0 {
    public final PickItemComponent owner;

    public BlurViewSupplier(PickItemComponent owner) { this.owner = owner; }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = owner;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, PickItemComponent.class, "21");
        BlurView view;
        // A hook result for key "21" wins. Only the sentinel value lets the lookup run, and
        // onMethodExit then ends that hook call.
        if (result != PatchProxyResult.class) {
            view = (BlurView) result;
        } else {
            view = (BlurView) component.findViewById(R.id.blur_view);
            PatchProxy.onMethodExit(PickItemComponent.class, "21");
        }
        return view;
    }
}
