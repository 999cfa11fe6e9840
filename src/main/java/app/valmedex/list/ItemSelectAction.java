package app.valmedex.list;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import yi2.l_2;

import zh2.b2_2;

import zi2.l0_2;

/**
 * Forwards a SelectEvent's position to selectItem, always with false as the second argument.
 */
public final class ItemSelectAction implements l_2 {
    public final ValmeDexRecycleViewComponent presenter;

    @Override
    public final Object invoke(Object it) {
        ValmeDexRecycleViewComponent component = this.presenter;
        ValmeDexRecycleViewModel.SelectEvent selectEvent = (ValmeDexRecycleViewModel.SelectEvent) it;
        // A patch that handles the call returns something other than PatchProxyResult.class. That
        // value is returned and the body is skipped.
        Object result = PatchProxy.applyTwoRefsWithListener(component, selectEvent, null, ValmeDexRecycleViewComponent.class, "26");
        if (result != PatchProxyResult.class) {
            return (b2_2) result;
        }
        l0_2.p(selectEvent, "it");
        component.selectItem(selectEvent.position, false);
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(ValmeDexRecycleViewComponent.class, "26");
        return unit;
    }

    public ItemSelectAction(ValmeDexRecycleViewComponent valmeDexRecycleViewComponent) {
        this.presenter = valmeDexRecycleViewComponent;
    }
}
