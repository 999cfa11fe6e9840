package com.velbeno.gifshow.valmedex.assets;

import pageaction.PageAction;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fl2.l_2;

import gk2.b2_2;

import gl2.l0_2;

import kotlin.NoWhenBranchMatchedException;

import valmedex.refresh.SetIdentityAction;

/**
 * Applies a page action from a tab's page to the shared assets view model.
 */
public final class ActionHandler implements l_2 {
    public final RalviRiaViewModel viewModel;

    public ActionHandler(RalviRiaViewModel ralviRiaViewModel) {
        this.viewModel = ralviRiaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RalviRiaViewModel ralviRiaViewModel = this.viewModel;
        PageAction action = (PageAction) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(ralviRiaViewModel, action, null, RalviRiaViewModel.class, "9");
        b2_2 unit;
        if (result != PatchProxyResult.class) {
            unit = (b2_2) result;
        } else {
            l0_2.p(action, "action");
            if (action instanceof PageAction.SelectionModeAction) {
                // Entering selection mode hides the top bar and leaving it shows the bar again.
                ralviRiaViewModel.tabSource.update(new SetIdentityAction(action));
                ralviRiaViewModel.topBarModel.getVisible().setValue(!((PageAction.SelectionModeAction) action).isSelectionMode());
            } else {
                // Only SelectionModeAction and TopBarAction are handled. Any other action throws.
                if (!(action instanceof PageAction.TopBarAction)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    // onMethodExit pairs with the applyTwoRefsWithListener call and runs on every
                    // exit path, including this throw.
                    PatchProxy.onMethodExit(RalviRiaViewModel.class, "9");
                    throw exception;
                }
                ralviRiaViewModel.topBarModel.getState().setValue(((PageAction.TopBarAction) action).state);
            }
            unit = b2_2.a;
            PatchProxy.onMethodExit(RalviRiaViewModel.class, "9");
        }
        return unit;
    }
}
