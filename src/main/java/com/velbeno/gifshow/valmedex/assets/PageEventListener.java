/*
 * Turns asset page events from an RxJava stream into tab selections on the view model, mapping
 * each event's page type to a tab page type.
 */
package com.velbeno.gifshow.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetPageEvent;

import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;

public final class PageEventListener<T extends RalviRiaTabPageViewModel> implements Consumer {
    public final T viewModel;

    public PageEventListener(T viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes the stream only emits ValmeDexAssetPageEvent; any other value throws
        // ClassCastException.
        ValmeDexAssetPageEvent valmeDexAssetPageEvent = (ValmeDexAssetPageEvent) o;
        if (!PatchProxy.applyVoidOneRefs(valmeDexAssetPageEvent, this, PageEventListener.class, "1")) {
            ValmeDexAssetPageEvent.PageType pageType = valmeDexAssetPageEvent.pageType;
            // MATERIAL selects the MY_MATERIAL tab and UPLOAD selects HISTORY_ASSETS.
            switch (pageType) {
                case MATERIAL:
                    this.viewModel.selectTab(RalviRiaPageCreatorFactory.PageType.MY_MATERIAL);
                    break;
                case UPLOAD:
                    this.viewModel.selectTab(RalviRiaPageCreatorFactory.PageType.HISTORY_ASSETS);
                    break;
                // Any page type other than these two throws NoWhenBranchMatchedException instead
                // of being ignored.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
