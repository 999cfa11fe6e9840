/*
 * Resolves the mask view laid over cells that cannot be picked. It serves as the lazy initializer
 * for unableSelectMaskView, which UnableMaskObserver fades in and out.
 */
package valmedex.pick.item;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class UnableSelectMaskSupplier implements Function0 {
    public final PickItemComponent owner;

    public UnableSelectMaskSupplier(PickItemComponent owner) { this.owner = owner; }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = owner;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, PickItemComponent.class, "22");
        View view;
        // When the hook for key "22" supplies a value, it is used. Otherwise the mask is found by
        // id, and only then is onMethodExit called.
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = component.findViewById(R.id.unable_select_mask);
            PatchProxy.onMethodExit(PickItemComponent.class, "22");
        }
        return view;
    }
}
