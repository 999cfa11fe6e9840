/*
 * Hides the download dialog whenever a model marker event arrives. invoke uses the marker only for
 * a null check and returns Unit.
 */
package downloadtasks;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadTemplateBtnComponent.ValmeDexDownloadModel.ModelMarker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PageResetHandler implements Function1 {
    public final DownloadDialogComponent viewModel;

    public PageResetHandler(DownloadDialogComponent downloadDialogComponent) {
        this.viewModel = downloadDialogComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadDialogComponent downloadDialogComponent = this.viewModel;
        ModelMarker modelMarker = (ModelMarker) obj;
        // Patch dispatch comes first. Any result other than the PatchProxyResult sentinel is
        // returned as is, and both the hide and the exit call below are skipped.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(downloadDialogComponent, modelMarker, null, DownloadDialogComponent.class, "14");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        // A null event throws here, before the dialog is touched.
        Intrinsics.checkNotNullParameter(modelMarker, "it");
        downloadDialogComponent.setVisible(false);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(DownloadDialogComponent.class, "14");
        return unit;
    }
}
