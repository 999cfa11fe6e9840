/*
 * Returns the identity-choose component's identity list as a RecyclerView, fetched with
 * findViewById2 for rv_identity_list. The PatchProxy hook keyed by the component class is asked
 * first and can supply a replacement value.
 */
package app.zenrevel.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelIdentityChooseComponent;

import kotlin.jvm.functions.Function0;

public final class IdentityListProvider implements Function0 {
    public final ZenreVelIdentityChooseComponent owner;

    public IdentityListProvider(ZenreVelIdentityChooseComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelIdentityChooseComponent.class, "5");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (RecyclerView) applyOneRefsWithListener;
        }
        // The raw Function0 returns Object, so callers must cast it back; a view of another type
        // under this id fails at the cast below instead.
        View uiFinder = this.owner.findViewById2(R.id.rv_identity_list);
        PatchProxy.onMethodExit(ZenreVelIdentityChooseComponent.class, "5");
        return (RecyclerView) uiFinder;
    }
}
