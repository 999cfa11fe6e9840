/*
 * Implements Kotlin's Function0 by calling the owner's handleCallback and returning Unit, or by
 * returning a patch's result instead.
 */
package app.valmedex.mine;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.my.item.ExportAuthorObserver;
import com.velbeno.gifshow.valmedex.my.item.ValmeDexUserInfoComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyModelInvoker implements Function0 {

    public final ValmeDexUserInfoComponent owner;

    @Override
    public final Object invoke() {
        ValmeDexUserInfoComponent component = this.owner;
        // When no patch handles the call, this returns the PatchProxyResult class object as a
        // sentinel; any other value is the patch's result and is returned in place of the call.
        Object patched = PatchProxy.applyOneRefsWithListener(component, null, ExportAuthorObserver.class, "2");
        Unit unit;
        if (patched != PatchProxyResult.class) {
            unit = (Unit) patched;
        } else {
            component.handleCallback();
            unit = Unit.INSTANCE;
            // onMethodExit is paired only with the unpatched path and runs after handleCallback
            // finishes.
            PatchProxy.onMethodExit(ExportAuthorObserver.class, "2");
        }
        return unit;
    }

    public LazyModelInvoker(ValmeDexUserInfoComponent owner) {
        this.owner = owner;
    }
}
