/*
 * Adapts SkillAdapter's dispatchIntent to a Kotlin Function1 so that it can receive item
 * selections. ItemSelectRegistrar subscribes one instance to each item model's ItemSelectAction.
 * Every action that instance receives is then passed to the shared adapter.
 */
package app.skill;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectHandler implements Function1 {
    public final SkillAdapter adapter;

    public ItemSelectHandler(SkillAdapter skillAdapter) {
        this.adapter = skillAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        SkillSelectModel.ItemSelectAction itemSelectAction = (SkillSelectModel.ItemSelectAction) obj;
        Object apply = PatchProxy.applyTwoRefsWithListener(this.adapter, itemSelectAction, null, SkillAdapter.class, "3");
        Unit unit;
        // If the PatchProxy hook returns anything other than PatchProxyResult.class, that value is
        // returned as the result and the normal body is skipped.
        if (apply != PatchProxyResult.class) {
            unit = (Unit) apply;
        } else {
            Intrinsics.checkNotNullParameter(itemSelectAction, "it");
            this.adapter.dispatchIntent(itemSelectAction);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(SkillAdapter.class, "3");
        }
        return unit;
    }
}
