/*
 * Handles a selected page index by moving the recycler model's scroll position to it and
 * broadcasting a disabled ToggleState over RxBus.
 */
package com.velbeno.gifshow.valmedex.home.list;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.util.rx.RxBus;

import playback.ToggleState;

public final class PageSelectHandler<T> implements FenmeRexModel.OneArgAction {

    public final ValmeDexHomeListViewModel viewModel;

    public PageSelectHandler(ValmeDexHomeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept2(Object integer) {
        // The argument arrives as an Object and must be a Number; for example, 3 sets the scroll
        // position to 3.
        int intValue = ((Number) integer).intValue();
        viewModel.getRecycleModel().getScrollPosition().setValue(intValue);
        // 创建 ToggleState 实例并设置属性
        ToggleState state = new ToggleState();
        state.enabled = false;
        // 发送事件
        RxBus.INSTANCE.post(state);
    }
}
