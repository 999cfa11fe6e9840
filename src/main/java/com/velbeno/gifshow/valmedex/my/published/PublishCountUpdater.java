/*
 * Turns a received item index into the list's scroll position, accounting for an extra leading
 * entry when the page shows a publish button.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class PublishCountUpdater<T> implements FenmeRexModel.OneArgAction<Integer> {
    
    public final ValmeDexMyPublishedPageViewModel viewModel;
    
    public PublishCountUpdater(ValmeDexMyPublishedPageViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public void accept(Integer it) {
        // the publish button takes the first list slot, so shift the position by one
        if (viewModel.pageData.getContainsPublishButtonItem()) {
            // For example 3 becomes 4; unboxing here throws NullPointerException on a null value.
            viewModel.getRecycleModel().getScrollPosition().setValue(it + 1);
        } else {
            viewModel.getRecycleModel().getScrollPosition().setValue(it);
        }
    }
}
