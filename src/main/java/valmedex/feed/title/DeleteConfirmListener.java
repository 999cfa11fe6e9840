/*
 * Positive-button callback of the delete confirmation dialog: it ignores the dialog and view it is
 * given and sends DetailAction.Delete to the component's view model, where ActionHandler starts
 * the delete request for the shown asset.
 */
package valmedex.feed.title;

import android.view.View;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import popup.dialog.DialogViewCallback;

public final class DeleteConfirmListener
implements DialogViewCallback {
    public final DetailPageComponent component;

    public DeleteConfirmListener(DetailPageComponent detailPageComponent) {
        this.component = detailPageComponent;
    }

    @Override
    public final void onAction(KSDialog kSDialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(kSDialog, view, this, DeleteConfirmListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(kSDialog, "<unused var>");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        // The cast needs the component to have been built with a DetailViewModel.
        DetailViewModel detailViewModel = (DetailViewModel)this.component.getViewModel();
        detailViewModel.dispatchIntent(DetailAction.Delete.INSTANCE);
    }
}
