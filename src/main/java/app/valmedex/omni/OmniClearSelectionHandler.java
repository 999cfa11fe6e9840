/*
 * Handles a dialog result by clearing every selection in both skill lists of the shared
 * OmniEditViewModel, but only for result code 8; any other code just returns Unit. It first
 * unmarks each item of the tab list view model, then each sub-skill under every skill of the asset
 * view model's skill list. Each list gets a NotifyDataChanged right after its own pass, so each
 * view redraws from the cleared data.
 */
package app.valmedex.omni;

import app.skill.SkillListItem;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.Iterator;

import valmedex.create.skill.SkillResponse;

import dialogresult.DialogResult;

import valmedex.item.ValueWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OmniClearSelectionHandler implements Function1<DialogResult, Unit> {
    public final OmniEditViewModel viewModel;

    public OmniClearSelectionHandler(OmniEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(DialogResult it) {
        // If PatchProxy supplies a result other than the PatchProxyResult.class sentinel, that
        // value is returned and none of the clearing below runs.
        Object apply = PatchProxy.applyTwoRefsWithListener(viewModel, it, null, OmniEditViewModel.class, "60");
        if (apply != PatchProxyResult.class) {
            return (Unit)apply;
        }

        if (it.getResultCode() == 8) {
            Iterator<ValueWrapper<SkillListItem.SkillItemData>> iterator =
                    viewModel.listViewModel.getDataList().iterator();

            Iterator<SkillResponse.Skill2> skillIterator2;
            while(iterator.hasNext()) {
                ValueWrapper<SkillListItem.SkillItemData> item = iterator.next();
                SkillListItem.SkillItemData value = item.getValue();
                // Wrappers may hold a null value; those entries are skipped rather than
                // dereferenced.
                if (value != null) {
                    value.setSelected(false);
                }
            }

            viewModel.listViewModel.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            skillIterator2 = viewModel.assetViewModel.getSkillList().getDataList().iterator();

            while(skillIterator2.hasNext()) {
                SkillResponse.Skill2 skillModel = (SkillResponse.Skill2)skillIterator2.next();
                Iterable<SkillResponse.SubSkill> subSkillList = skillModel.getSubSkillList();
                // Skills with a null sub-skill list are skipped; every sub-skill that is present
                // is unselected, whatever its earlier state.
                if (subSkillList != null) {
                    Iterator<SkillResponse.SubSkill> subSkillIterator = subSkillList.iterator();

                    while(subSkillIterator.hasNext()) {
                        SkillResponse.SubSkill subSkill = (SkillResponse.SubSkill)subSkillIterator.next();
                        subSkill.setSelected(false);
                    }
                }
            }

            viewModel.assetViewModel.getSkillList().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
        }

        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "60");
        return result;
    }
}
