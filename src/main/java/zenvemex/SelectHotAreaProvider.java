/*
 * Supplies the select hot area view of an IdentityItemComponent as a no-argument function, finding
 * it by id in the component on each call.
 */
package zenvemex;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.identity.common.IdentityItemComponent;

import kotlin.jvm.functions.Function0;

public final class SelectHotAreaProvider implements Function0 {
    public final IdentityItemComponent component;

    @Override
    public final Object invoke() {
        IdentityItemComponent identityItemComponent = this.component;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener((Object) identityItemComponent, (Object) null, IdentityItemComponent.class, "20");
        // A non-sentinel PatchProxy result replaces the lookup and is returned as the view.
        // Otherwise findViewById runs and onMethodExit ends the call.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (View) applyOneRefsWithListener;
        }
        View findViewInRoot = identityItemComponent.findViewById(R.id.select_hot_area);
        PatchProxy.onMethodExit(IdentityItemComponent.class, "20");
        return findViewInRoot;
    }

    public SelectHotAreaProvider(IdentityItemComponent component) {
        this.component = component;
    }
}
