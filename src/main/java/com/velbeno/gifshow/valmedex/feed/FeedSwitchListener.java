/*
 * Boolean action that shows or hides the target view model's header: true makes it visible, false
 * hides it.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class FeedSwitchListener<T extends BaseFeedViewModel> implements FenmeRexModel.OneArgAction<Boolean> {
    public final T target;

    public FeedSwitchListener(T model) {
        this.target = model;
    }

    @Override
    public void accept(Boolean boolValue) {
        this.target.getHeaderModel().setVisible(boolValue);
    }
}
