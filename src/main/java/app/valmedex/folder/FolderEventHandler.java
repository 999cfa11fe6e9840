/*
 * Kotlin one-argument function that receives a DialogResult from the folder page and may close the
 * page through the view model's intent dispatch. It returns Unit unless PatchProxy supplies a
 * value.
 */
package app.valmedex.folder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dialogresult.DialogResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FolderEventHandler implements Function1 {
    public final AssetsFolderPageViewModel viewModel;

    public FolderEventHandler(AssetsFolderPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        AssetsFolderPageViewModel viewModel = this.viewModel;
        DialogResult it = (DialogResult) o;
        Object result = PatchProxy.applyTwoRefsWithListener(viewModel, it, null, AssetsFolderPageViewModel.class, "16");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // The argument is cast to DialogResult first, and then checkNotNullParameter throws on
            // null before the result code is read.
            Intrinsics.checkNotNullParameter(it, "it");
            // Only dialog code 8 sends a CloseEvent carrying whether the folders changed. Any other
            // code does nothing.
            if (it.getResultCode() == 8) {
                // A true PatchProxy result skips only the dispatch; Unit is still returned and
                // onMethodExit still runs below.
                if (!PatchProxy.applyVoid(viewModel, AssetsFolderPageViewModel.class, "2")) {
                    // dataChanged is read at dispatch time, so the event carries the flag's value
                    // as of this call.
                    viewModel.dispatchIntent(new AssetsFolderPageViewModel.FolderEvent.CloseEvent(viewModel.dataChanged));
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(AssetsFolderPageViewModel.class, "16");
        }
        return unit;
    }
}
