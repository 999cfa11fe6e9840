/*
 * Supplier that returns the current item of the view model's work list, read afresh at each get
 * call rather than captured once.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class WorkMixDataProvider<T extends BaseFeedViewModel> implements FenmeRexModel.Supplier {
    public final T viewModel;

    public WorkMixDataProvider(T model) {
        this.viewModel = model;
    }

    @Override
    public Object get() {
        return this.viewModel.getWorkMixDataList().getCurrent();
    }
}
