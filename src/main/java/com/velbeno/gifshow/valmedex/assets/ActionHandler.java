package com.velbeno.gifshow.valmedex.assets;

import pageaction.PageAction;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import valmedex.refresh.SetIdentityAction;

/**
 * Applies a page action from a tab's page to the shared assets view model.
 */
public final class ActionHandler implements Function1 {
    public final RalviRiaViewModel viewModel;

    public ActionHandler(RalviRiaViewModel ralviRiaViewModel) {
        this.viewModel = ralviRiaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RalviRiaViewModel ralviRiaViewModel = this.viewModel;
        PageAction action = (PageAction) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(ralviRiaViewModel, action, null, RalviRiaViewModel.class, "9");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(action, "action");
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
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(RalviRiaViewModel.class, "9");
        }
        return unit;
    }
}
