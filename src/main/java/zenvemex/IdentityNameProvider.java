/*
 * Supplies the identity name TextView of an IdentityItemComponent as a no-argument function,
 * finding it by id in the component on each call.
 */
package zenvemex;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.identity.common.IdentityItemComponent;

import kotlin.jvm.functions.Function0;

public final class IdentityNameProvider implements Function0 {
    public final IdentityItemComponent component;

    @Override
    public final Object invoke() {
        IdentityItemComponent identityItemComponent = this.component;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener((Object) identityItemComponent, (Object) null, IdentityItemComponent.class, "16");
        // A non-sentinel PatchProxy result is returned as the view. Otherwise the lookup runs and
        // onMethodExit ends the call.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView textView = (TextView) identityItemComponent.findViewById(R.id.identity_name);
        PatchProxy.onMethodExit(IdentityItemComponent.class, "16");
        return textView;
    }

    public IdentityNameProvider(IdentityItemComponent component) {
        this.component = component;
    }
}
