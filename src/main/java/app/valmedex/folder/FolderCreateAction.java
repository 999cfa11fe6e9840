/*
 * Kotlin no-argument function that creates a folder through the view model and then reports the
 * "NEW" operation, returning Unit.
 */
package app.valmedex.folder;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FolderCreateAction implements Function0<Unit> {
    public final AssetsFolderPageViewModel viewModel;

    public FolderCreateAction(AssetsFolderPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        AssetsFolderPageViewModel viewModel = this.viewModel;
        Object result = PatchProxy.applyOneRefsWithListener(viewModel, null, AssetsFolderPageViewModel.class, "13");
        Unit unit;
        // A result other than the PatchProxyResult.class sentinel is returned as the Unit. Both
        // view model calls and onMethodExit are then skipped.
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            viewModel.createFolder();
            viewModel.reportOperation("NEW");
            unit = Unit.INSTANCE;
            // onMethodExit runs only on the normal path, after reportOperation has run.
            PatchProxy.onMethodExit(AssetsFolderPageViewModel.class, "13");
        }
        return unit;
    }
}
