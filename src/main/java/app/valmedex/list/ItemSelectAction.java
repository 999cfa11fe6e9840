package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a SelectEvent's position to selectItem, always with false as the second argument.
 */
public final class ItemSelectAction implements Function1 {
    public final ValmeDexRecycleViewComponent presenter;

    @Override
    public final Object invoke(Object it) {
        ValmeDexRecycleViewComponent component = this.presenter;
        ValmeDexRecycleViewModel.SelectEvent selectEvent = (ValmeDexRecycleViewModel.SelectEvent) it;
        // A patch that handles the call returns something other than PatchProxyResult.class. That
        // value is returned and the body is skipped.
        Object result = PatchProxy.applyTwoRefsWithListener(component, selectEvent, null, ValmeDexRecycleViewComponent.class, "26");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        Intrinsics.checkNotNullParameter(selectEvent, "it");
        component.selectItem(selectEvent.position, false);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexRecycleViewComponent.class, "26");
        return unit;
    }

    public ItemSelectAction(ValmeDexRecycleViewComponent valmeDexRecycleViewComponent) {
        this.presenter = valmeDexRecycleViewComponent;
    }
}
