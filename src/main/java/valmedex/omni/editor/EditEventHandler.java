package valmedex.omni.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the input view model's edit actions to the input component: clear and reset empty the
 * editor, reload refills it and the asset strip from the task, select scrolls the strip, and a
 * finished parameter setting returns to typing while the input still shows (a folded input, e.g.
 * after the keyboard went down, stays folded).
 */
public final class EditEventHandler implements Function1<OmniEditInputViewModel.EditAction, Unit> {
    public final OmniEditComponent component;

    public EditEventHandler(OmniEditComponent component) {
        this.component = component;
    }

    @Override
    public Unit invoke(OmniEditInputViewModel.EditAction action) {
        OmniEditInputViewModel viewModel = (OmniEditInputViewModel) this.component.getViewModel();
        if (action instanceof OmniEditInputViewModel.EditAction.ClearAction
                || action instanceof OmniEditInputViewModel.EditAction.ResetAction) {
            this.component.getEditor().setContent(null);
        } else if (action instanceof OmniEditInputViewModel.EditAction.ReloadAction) {
            viewModel.reloadItems();
            if (viewModel.taskInfoLiveData.getValue() != null) {
                this.component.getEditor().setContent(OmniUtil.INSTANCE.buildRichTextItems(viewModel.taskInfoLiveData.getValue()));
            }
        } else if (action instanceof OmniEditInputViewModel.EditAction.SelectAction) {
            OmniEditInputViewModel.EditAction.SelectAction select = (OmniEditInputViewModel.EditAction.SelectAction) action;
            if (select.scrollTo) {
                viewModel.itemListViewModel.getCurrentPosition().setValue(select.index);
            }
        } else if (action instanceof OmniEditInputViewModel.EditAction.SetFinish && viewModel.isVisible()) {
            this.component.getEditor().showKeyboard();
        }
        return Unit.INSTANCE;
    }
}
