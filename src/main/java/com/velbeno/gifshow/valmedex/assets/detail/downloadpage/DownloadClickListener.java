/*
 * Click handler for one download option. It resolves the download type from the dialog component,
 * using the tab model and view stored at construction, and reads whether no-watermark is checked.
 * It passes that pair first to the optional selection listener, then to the view model as an
 * ItemClickAction intent.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadMediaComponent dialog;
    public final DownloadMediaComponent.DownloadModel downloadTab;
    public final View view;
    public final DownloadMediaComponent.ViewModel2 state;

    public DownloadClickListener(DownloadMediaComponent dialog, DownloadMediaComponent.DownloadModel downloadTab, View view, DownloadMediaComponent.ViewModel2 state) {
        this.dialog = dialog;
        this.downloadTab = downloadTab;
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view passed in is not used; the type comes from the view captured in the
        // constructor.
        if (PatchProxy.applyVoidOneRefs(v, this, DownloadClickListener.class, "1")) return;
        String type = dialog.resolveDownloadType(downloadTab, view);
        boolean isSelected = dialog.isNoWatermarkChecked();
        // The listener may be absent, but the intent is dispatched either way, so the view model
        // sees every click.
        FenmeRexModel.BiConsumer2<String, Boolean> callback = state.getSelectionListener();
        if (callback != null) {
            callback.accept(type, isSelected);
        }
        state.dispatchIntent(new DownloadMediaComponent.ViewModel2.ItemClickAction(type, isSelected));
    }
}
