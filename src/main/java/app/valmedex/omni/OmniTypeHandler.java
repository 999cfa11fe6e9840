/*
 * Maps a dialog result to a submit state of the view model: result code 0 dispatches
 * SubmitState.Empty and every other code dispatches SubmitState.Idle, returning Unit in both cases
 * unless PatchProxy supplies a result first.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dialogresult.DialogResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OmniTypeHandler implements Function1<DialogResult, Unit> {
    public final OmniEditViewModel viewModel;

    public OmniTypeHandler(OmniEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(DialogResult it) {
        Object apply = PatchProxy.applyTwoRefsWithListener(viewModel, it, null, OmniEditViewModel.class, "47");
        if (apply != PatchProxyResult.class) {
            return (Unit)apply;
        }

        if (it.getResultCode() == 0) {
            viewModel.dispatchIntent(OmniEditViewModel.SubmitState.Empty.INSTANCE);
        } else {
            viewModel.dispatchIntent(OmniEditViewModel.SubmitState.Idle.INSTANCE);
        }
        Unit result = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniEditViewModel.class, "47");
        return result;
    }
}
