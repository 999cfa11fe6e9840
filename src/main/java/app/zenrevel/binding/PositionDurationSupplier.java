/*
 * Returns the TextView with id tv_position_duration from the ZenreVelComponent on each invoke. A
 * PatchProxy replacement result is returned instead when one is present.
 */
package app.zenrevel.binding;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelComponent;

import kotlin.jvm.functions.Function0;

public final class PositionDurationSupplier implements Function0 {
    public final ZenreVelComponent component;

    public PositionDurationSupplier(ZenreVelComponent zenreVelComponent){
        this.component = zenreVelComponent;
    }

    @Override
    public final Object invoke(){
        ZenreVelComponent zenreVelComponent = this.component;
        // The PatchProxyResult.class sentinel means no replacement. Anything else is cast to
        // TextView and returned without the lookup or the exit call.
        Object patchResult = PatchProxy.applyOneRefsWithListener(zenreVelComponent, null, ZenreVelComponent.class, "10");
        if (patchResult != PatchProxyResult.class) {
            return (TextView) patchResult;
        }
        TextView findViewById2 = (TextView) this.component.findViewById2(R.id.tv_position_duration);
        // The exit notification pairs with the entry lookup, and only on the normal path.
        PatchProxy.onMethodExit(ZenreVelComponent.class, "10");
        return findViewById2;
    }
}
