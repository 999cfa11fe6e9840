package com.velbeno.gifshow.valmedex.assets.detail.watchpage;

import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoItemComponent;

import app.viewpage.ViewPageItemComponent;
import valmedex.base.viewpage2.ValmeDexViewPage2Component;
import watch.WatchViewModel;

/**
 * Makes the watch page's pager pages: each shows one work (picture, clip or audio) as the detail
 * page's pager does, all sharing the pager model's item state.
 */
public final class WatchPageComponent implements ValmeDexViewPage2Component.ItemFactory {
    public final WatchViewModel viewModel;

    public WatchPageComponent(WatchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ViewPageItemComponent<?, ?> createItem(int position) {
        return new ValmeDexImageVideoItemComponent(viewModel.pagerModel.getItemModel());
    }
}
