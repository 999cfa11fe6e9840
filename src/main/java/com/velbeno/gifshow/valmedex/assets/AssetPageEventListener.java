/*
 * Receives ValmeDexAssetPageEvent from an Rx stream and switches the assets view model to the
 * matching page: MATERIAL selects MY_MATERIAL and UPLOAD selects HISTORY_ASSETS.
 */
package com.velbeno.gifshow.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.Consumer;

public final class AssetPageEventListener<T> implements Consumer {
    public final RalviRiaViewModel viewModel;

    public AssetPageEventListener(RalviRiaViewModel ralviRiaViewModel) {
        viewModel = ralviRiaViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ValmeDexAssetPageEvent event = (ValmeDexAssetPageEvent) obj;
        // A patch returning true skips page selection for this event.
        if (!PatchProxy.applyVoidOneRefs(event, this, AssetPageEventListener.class, "1")) {
            switch (event.pageType) {
                case MATERIAL:
                    viewModel.selectPage(RalviRiaPageCreatorFactory.PageType.MY_MATERIAL);
                    break;
                case UPLOAD:
                    viewModel.selectPage(RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS);
                    break;
                default:
                    // Any other page type throws NoWhenBranchMatchedException out of accept.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
