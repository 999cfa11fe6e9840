/*
 * Reacts to pager actions: a ScrollTo action makes the pager's controller scroll to the action's
 * position, and every other action is accepted but does nothing. The call returns Unit unless the
 * proxy supplies a result.
 */
package app.valmedex.entrance;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuavoZaClickHandler implements Function1 {
    public final ValmeDexHomeQuavoZaPager pager;

    public QuavoZaClickHandler(ValmeDexHomeQuavoZaPager valmedexHomeQuavoZaPager) {
        super();
        this.pager = valmedexHomeQuavoZaPager;
    }

    @Override // Function1
    public final Object invoke(Object object) {
        ValmeDexHomeQuavoZaPager instance = this.pager;
        // The argument must be a pager Action; any other type throws ClassCastException before the
        // proxy is consulted.
        ValmeDexHomeQuavoZaPager.Action it = (ValmeDexHomeQuavoZaPager.Action)object;
        Object result = PatchProxy.applyTwoRefsWithListener(instance, it, null, ValmeDexHomeQuavoZaPager.class, "12");
        Unit unit = null;
        if (result != PatchProxyResult.class) {
            return (Unit)result;
        }
        else {
            if (it instanceof ValmeDexHomeQuavoZaPager.Action.ScrollTo) {
                // For example, ScrollTo with position 2 calls scrollTo(2, true) on the controller
                // returned by getPagerController.
                instance.getPagerController().scrollTo(((ValmeDexHomeQuavoZaPager.Action.ScrollTo)it).position, true);
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexHomeQuavoZaPager.class, "12");
            return unit;
        }
    }
}
