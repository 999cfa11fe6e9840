/*
 * Handles clicks on a download option in the same way as the other click listener. It resolves the
 * download type for the stored tab and view, reads the no-watermark check, then calls the optional
 * selection listener and dispatches an ItemClickAction with the same type and flag.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class DownloadClickListenerAlt implements View.OnClickListener {
    public final DownloadMediaComponent dialog;
    public final DownloadMediaComponent.DownloadModel downloadTab;
    public final View view;
    public final DownloadMediaComponent.ViewModel2 state;

    public DownloadClickListenerAlt(DownloadMediaComponent dialog, DownloadMediaComponent.DownloadModel downloadTab, View view, DownloadMediaComponent.ViewModel2 state) {
        this.dialog = dialog;
        this.downloadTab = downloadTab;
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onClick(View unused) {
        // The clicked view is ignored; the view given at construction decides the type.
        if (PatchProxy.applyVoidOneRefs(unused, this, DownloadClickListenerAlt.class, "1")) return;
        String type = dialog.resolveDownloadType(downloadTab, view);
        boolean isSelected = dialog.isNoWatermarkChecked();
        // With no listener set, only the intent below is sent, so ItemClickAction handlers still
        // run on every click.
        FenmeRexModel.BiConsumer2<String, Boolean> callback = state.getSelectionListener();
        if (callback != null) {
            callback.accept(type, isSelected);
        }
        state.dispatchIntent(new DownloadMediaComponent.ViewModel2.ItemClickAction(type, isSelected));
    }
}
