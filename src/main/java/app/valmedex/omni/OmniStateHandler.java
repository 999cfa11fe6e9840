/*
 * Reacts to a tab action from the skill tab list: it selects the tab, pushes that tab's skills
 * into the asset view model's skill list, and then, if the asset panel is not already showing,
 * updates the page for the current mode. In edit mode it shows the selection panel with a
 * PageIndexHandler as callback. Otherwise it hides the parameter panel, shows the input, raises
 * the loading flag and dismisses the asset panel, reloading the input items first when an edit is
 * in progress.
 */
package app.valmedex.omni;

import app.animation5.OmniSelectViewModel;

import app.skill.OmniSkillModel;
import app.skill.OmniSkillTabListViewModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.List;

import valmedex.create.skill.SkillResponse;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OmniStateHandler implements Function1<OmniSkillTabListViewModel.TabAction, Unit> {
    public final OmniEditViewModel viewModel;

    public OmniStateHandler(OmniEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(OmniSkillTabListViewModel.TabAction it) {
        Object apply = PatchProxy.applyTwoRefsWithListener(viewModel, it, null, OmniEditViewModel.class, "61");
        if (apply != PatchProxyResult.class) {
            return (Unit)apply;
        }

        // Only SkillListAction is handled; any other TabAction throws
        // NoWhenBranchMatchedException, and PatchProxy.onMethodExit is called before the throw.
        if (!(it instanceof OmniSkillTabListViewModel.TabAction.SkillListAction)) {
            NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(OmniEditViewModel.class, "61");
            throw exception;
        } else {
            OmniSkillTabListViewModel skillTab = viewModel.listViewModel;
            OmniSkillTabListViewModel.TabAction.SkillListAction skillAction =
                    (OmniSkillTabListViewModel.TabAction.SkillListAction) it;
            int index = skillAction.getIndex();
            skillTab.selectItem(index);

            // Shows the skills of the selected tab on the skill page.
            List<SkillResponse.Skill2> skillData = skillAction.skillData;
            int tabIndex = skillAction.getIndex();
            // Each nested PatchProxy check can skip the step it guards; when neither intercepts,
            // the list is refreshed with the tab's skills and its current position is set to the
            // tab index, so index 2 makes position 2.
            if (!PatchProxy.applyVoidObjectInt(OmniEditViewModel.class, "32", viewModel, skillData, tabIndex)) {
                OmniSkillModel skillModel = viewModel.assetViewModel;
                if (!PatchProxy.applyVoidObjectInt(OmniSkillModel.class, "3", skillModel, skillData, tabIndex)) {
                    skillModel.getSkillList().onRefreshResult(skillData, null);
                    skillModel.getSkillList().getCurrentPosition().setValue(tabIndex);
                }
            }

            // Nothing below runs when the asset panel is already showing.
            if (!PatchProxy.applyVoid(viewModel, OmniEditViewModel.class, "23") && !viewModel.assetViewModel.isShowing()) {
                if (viewModel.isEditMode) {
                    FenmeRexModel selectModel = viewModel.assetViewModel;
                    PageIndexHandler pageIndexHandler = new PageIndexHandler(viewModel);
                    if (!PatchProxy.applyVoidOneRefs(pageIndexHandler, selectModel, OmniSelectViewModel.class, "4")) {
                        ((OmniSelectViewModel) selectModel).updateState(new OmniSelectViewModel.ViewState.ShowState(pageIndexHandler));
                    }
                } else if (!viewModel.inputViewModel.isEditing()) {
                    viewModel.paramViewModel.setVisible(false);
                    viewModel.inputViewModel.setVisible(true);
                    // Setting loading to true makes OmniComponent show its placeholder and preview
                    // image.
                    viewModel.loading.setValue(Boolean.TRUE);
                    viewModel.assetViewModel.dismiss(IntegerNoOpAction.instance);
                } else {
                    viewModel.paramViewModel.setVisible(false);
                    viewModel.inputViewModel.setVisible(true);
                    viewModel.loading.setValue(Boolean.TRUE);
                    // Unlike the branch above, an edit in progress also reloads the input items
                    // before the panel is dismissed.
                    viewModel.inputViewModel.reloadItems();
                    viewModel.assetViewModel.dismiss(IntegerNoOpAction2.instance);
                }
            }

            Unit result = Unit.INSTANCE;
            PatchProxy.onMethodExit(OmniEditViewModel.class, "61");
            return result;
        }
    }
}
