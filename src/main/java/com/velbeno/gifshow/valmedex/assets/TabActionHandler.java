/*
 * Applies selection actions from a page to the shared tab view model. A mode change is forwarded
 * to the tabs and flips the count bar's visibility, while a state change copies the selection
 * state into the count bar's count. Any other action type throws NoWhenBranchMatchedException.
 */
package com.velbeno.gifshow.valmedex.assets;

import valmedex.refresh.SetIdentityAction;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.valmedex.assets.SelectionAction;

public final class TabActionHandler implements Function1 {
    public final RalviRiaTabPageViewModel viewModel;

    public TabActionHandler(RalviRiaTabPageViewModel ralviRiaTabPageViewModel) {
        this.viewModel = ralviRiaTabPageViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        RalviRiaTabPageViewModel viewModel = this.viewModel;
        SelectionAction selectionAction = (SelectionAction) o;
        // A result other than PatchProxyResult.class means a patch produced the return value, so
        // the local branches are skipped and that result is returned as the Unit.
        Object applyTwoRefs = PatchProxy.applyTwoRefsWithListener(viewModel, selectionAction, null, RalviRiaTabPageViewModel.class, "9");
        Unit unit;
        if (applyTwoRefs != PatchProxyResult.class) {
            unit = (Unit) applyTwoRefs;
        } else {
            // Entering select mode hides the count bar actions and passes the action to
            // SetIdentityAction for the tab mode. Leaving select mode shows the actions again.
            if (selectionAction instanceof SelectionAction.ModeChanged) {
                viewModel.tabs.updateUi(new SetIdentityAction(selectionAction));
                viewModel.topBar.getVisible().setValue(!((SelectionAction.ModeChanged) selectionAction).isSelectMode());
            } else {
                if (!(selectionAction instanceof SelectionAction.StateChanged)) {
                    NoWhenBranchMatchedException e = new NoWhenBranchMatchedException();
                    // onMethodExit is called before the throw so this path reports its exit just
                    // as the normal path does after handling the action.
                    PatchProxy.onMethodExit(RalviRiaTabPageViewModel.class, "9");
                    throw e;
                }
                // The count bar shows whatever state the page reports; no counting is done here.
                viewModel.topBar.getCount().setValue(((SelectionAction.StateChanged) selectionAction).state);
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(RalviRiaTabPageViewModel.class, "9");
        }
        return unit;
    }
}
