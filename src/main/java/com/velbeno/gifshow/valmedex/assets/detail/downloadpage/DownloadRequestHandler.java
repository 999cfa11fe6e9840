/*
 * Receives a chosen download type and flag from a selection listener. It starts the download at
 * once unless the view model both needs a watermark check and has watermarkNeeded set. In that
 * case it stores the type and flag as a pending download and opens the watermark setting page
 * instead, leaving the download to be started later.
 */
package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.bramevio.ValmeDexPageJumper;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRequestHandler<T, E> implements FenmeRexModel.BiConsumer2 {
    public final DownloadMediaComponent.ViewModel2 state;
    public final FragmentActivity activity;
    public final ValmeDexWorkItem assetModel;

    public DownloadRequestHandler(DownloadMediaComponent.ViewModel2 viewModel,
                                  FragmentActivity act,
                                  ValmeDexWorkItem item) {
        state = viewModel;
        activity = act;
        assetModel = item;
    }

    @Override
    public void accept(Object first, Object second) {
        String result = (String) first;
        boolean flag = (Boolean) second;
        if (PatchProxy.applyVoidObjectBoolean(DownloadRequestHandler.class, "1", this, result, flag)) {
            return;
        }
        // A null type throws here, before any download is started or stored.
        Intrinsics.checkNotNullParameter(result, "type");
        // Two of the three branches start the download directly with the activity and work item
        // captured at construction; only a needed check combined with watermarkNeeded defers it.
        if (!state.needsWatermarkCheck()) {
            state.startDownload(activity, result, assetModel, flag);
        } else if (state.watermarkNeeded) {
            // Keep the request and let the user decide on the watermark first
            state.setPendingDownload(TuplesKt.to(result, flag));
            ValmeDexPageJumper.INSTANCE.openWatermarkSetting(state.getActivity());
        } else {
            state.startDownload(activity, result, assetModel, flag);
        }
    }
}
