/*
 * Closes the download dialog when an item-click action is delivered to invoke. Only whether the
 * action is null matters, and Unit is returned.
 */
package downloadtasks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadMediaComponent;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionResetHandler implements Function1 {
    public final DownloadDialogComponent viewModel;

    public SelectionResetHandler(DownloadDialogComponent viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadDialogComponent downloadDialogComponent = this.viewModel;
        DownloadMediaComponent.ViewModel2.ItemClickAction itemClickAction = (DownloadMediaComponent.ViewModel2.ItemClickAction) obj;
        // A patched result, when present, is returned directly, so neither the hide nor the exit
        // call runs on that path.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(downloadDialogComponent, itemClickAction, null, DownloadDialogComponent.class, "13");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        // Throws on a null action before the dialog changes state.
        Intrinsics.checkNotNullParameter(itemClickAction, "it");
        // Hiding is the whole effect; no selection data from the action is kept.
        downloadDialogComponent.setVisible(false);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(DownloadDialogComponent.class, "13");
        return unit;
    }
}
