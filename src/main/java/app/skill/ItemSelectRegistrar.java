/*
 * Called by SkillAdapter each time it creates an item model. It subscribes that model's
 * ItemSelectAction events to a new ItemSelectHandler, so selections made inside any page travel up
 * to the same adapter.
 */
package app.skill;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectRegistrar implements Function1 {
    public final SkillAdapter adapter;

    public ItemSelectRegistrar(SkillAdapter skillAdapter) {
        this.adapter = skillAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexRecycleItemViewModel.OnItemModelCreated onItemModelCreated = (ValmeDexRecycleItemViewModel.OnItemModelCreated) obj;
        Object apply = PatchProxy.applyTwoRefsWithListener(this.adapter, onItemModelCreated, null, SkillAdapter.class, "4");
        Unit unit;
        // A hook result other than PatchProxyResult.class replaces the body, and no handler is
        // attached to the model.
        if (apply != PatchProxyResult.class) {
            unit = (Unit) apply;
        } else {
            Intrinsics.checkNotNullParameter(onItemModelCreated, "it");
            // Each item model gets its own handler. All handlers share one adapter, so a selection
            // from any page ends in the same dispatchIntent.
            onItemModelCreated.getModel().onAction(SkillSelectModel.ItemSelectAction.class, new ItemSelectHandler(this.adapter));
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(SkillAdapter.class, "4");
        }
        return unit;
    }
}
