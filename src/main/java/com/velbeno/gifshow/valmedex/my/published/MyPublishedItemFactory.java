/*
 * Picks the list item component for each view type, handing it the page view model's header or
 * track model where needed.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import skit.SkitItemComponent;
import skit.SkitPlaceholderComponent;
import valmedex.mine.InspirationItemComponent;

public final class MyPublishedItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final ValmeDexMyPublishedPageViewModel viewModel;

    public MyPublishedItemFactory(ValmeDexMyPublishedPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
        // 10000 gives a placeholder built on the header model, 9999 an InspirationItemComponent,
        // and any other type, such as 0, a SkitItemComponent on the track model.
        if (viewType != 10000) {
            if (viewType != 9999) {
                return new SkitItemComponent(viewModel.getTrackModel());
            }
            return new InspirationItemComponent();
        }
        return new SkitPlaceholderComponent(viewModel.getHeaderModel());
    }
}
