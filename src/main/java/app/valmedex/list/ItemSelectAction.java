/*
 * Kotlin function object whose invoke writes the event's position into the view model's
 * current-position value and returns Unit. A PatchProxy hook is consulted first and may supply the
 * return value in place of the body.
 */
package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards an OnSelectedAction's position to the model's current position, which scrolls to and
 * selects that item.
 */
public final class ItemSelectAction implements Function1<ValmeDexRecycleViewModel.OnSelectedAction, Unit> {
    public final ValmeDexRecycleViewComponent presenter;

    @Override
    public final Unit invoke(ValmeDexRecycleViewModel.OnSelectedAction it) {
        ValmeDexRecycleViewComponent component = this.presenter;
        ValmeDexRecycleViewModel.OnSelectedAction selectEvent = it;
        Object result = PatchProxy.applyTwoRefsWithListener(component, selectEvent, null, ValmeDexRecycleViewComponent.class, "26");
        // Any value other than the PatchProxyResult.class sentinel means the hook handled the
        // call; that value is returned as is and onMethodExit is not reached.
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        // A null event throws here, before the model is touched.
        Intrinsics.checkNotNullParameter(selectEvent, "it");
        component.getRecycleViewModel().getCurrentPosition().setValue(selectEvent.position);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexRecycleViewComponent.class, "26");
        return unit;
    }

    public ItemSelectAction(ValmeDexRecycleViewComponent valmeDexRecycleViewComponent) {
        this.presenter = valmeDexRecycleViewComponent;
    }
}
