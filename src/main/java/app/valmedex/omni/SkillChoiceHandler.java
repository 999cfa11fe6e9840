/*
 * Handles selection of an item in the skill list. It looks up the item at the event position in
 * listViewModel. It then sends SKILL_CHOICE with the item's name under "type", added to a copy of
 * the input view model's log params. Finally it marks that position as selected. The event is sent
 * before the selection changes.
 */
package app.valmedex.omni;

import valmedex.item.ValueWrapper;
import app.skill.SkillListItem;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class SkillChoiceHandler implements Function1 {
    public final OmniEditViewModel viewModel;

    public SkillChoiceHandler(OmniEditViewModel omniViewModel) {
        this.viewModel = omniViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        ValmeDexRecycleViewModel.OnSelectedAction recycleViewEvent = (ValmeDexRecycleViewModel.OnSelectedAction) o;
        String name;
        // Robust hot-patch hook: a patched implementation supplies the result
        Object patchResult = PatchProxy.applyTwoRefsWithListener(this.viewModel, recycleViewEvent, null, OmniEditViewModel.class, "62");
        if (patchResult != PatchProxyResult.class) {
            return (Unit) patchResult;
        }
        // A mutable copy, so adding "type" does not touch the map that getLogParams returned.
        Map params = MapsKt.toMutableMap(this.viewModel.inputViewModel.getLogParams());
        // The position must lie within the data list, or get throws. A null item value or a null
        // name is logged as "".
        SkillListItem.SkillItemData skillItemData = (SkillListItem.SkillItemData) ((ValueWrapper) this.viewModel.listViewModel.getDataList().get(recycleViewEvent.getPosition())).getValue();
        if (skillItemData == null || (name = skillItemData.getName()) == null) {
            name = "";
        }
        params.put("type", name);
        Unit unit = Unit.INSTANCE;
        this.viewModel.sendAction("SKILL_CHOICE", params);
        // Selection happens after the event is sent.
        this.viewModel.listViewModel.selectItem(recycleViewEvent.getPosition());
        PatchProxy.onMethodExit(OmniEditViewModel.class, "62");
        return unit;
    }
}
