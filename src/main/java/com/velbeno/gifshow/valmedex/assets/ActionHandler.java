/*
 * Handles the SelectionActions that an asset tab page emits, on behalf of RalviRiaViewModel. A
 * mode change is forwarded to the tab source as a SetIdentityAction and toggles the top bar. A
 * state change writes its state into the top bar's count. A patch on the view model's hook "9"
 * supplies the result in place of this body.
 */
package com.velbeno.gifshow.valmedex.assets;

import app.valmedex.assets.SelectionAction;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import valmedex.refresh.SetIdentityAction;

public final class ActionHandler implements Function1 {
    public final RalviRiaViewModel viewModel;

    public ActionHandler(RalviRiaViewModel ralviRiaViewModel) {
        this.viewModel = ralviRiaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RalviRiaViewModel ralviRiaViewModel = this.viewModel;
        SelectionAction action = (SelectionAction) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(ralviRiaViewModel, action, null, RalviRiaViewModel.class, "9");
        Unit unit;
        // PatchProxyResult.class is the marker for "no patch answered"; any other value is
        // returned as the Unit result.
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(action, "action");
            if (action instanceof SelectionAction.ModeChanged) {
                ralviRiaViewModel.tabSource.updateUi(new SetIdentityAction(action));
                // The top bar is visible exactly when select mode is off, so entering select mode
                // hides it.
                ralviRiaViewModel.topBarModel.getVisible().setValue(!((SelectionAction.ModeChanged) action).isSelectMode());
            } else {
                // Only ModeChanged and StateChanged are handled. Any other action throws.
                if (!(action instanceof SelectionAction.StateChanged)) {
                    NoWhenBranchMatchedException exception = new NoWhenBranchMatchedException();
                    // onMethodExit is called before the throw as well as on the normal path, so
                    // every unpatched exit reports to PatchProxy.
                    PatchProxy.onMethodExit(RalviRiaViewModel.class, "9");
                    throw exception;
                }
                ralviRiaViewModel.topBarModel.getCount().setValue(((SelectionAction.StateChanged) action).state);
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(RalviRiaViewModel.class, "9");
        }
        return unit;
    }
}
