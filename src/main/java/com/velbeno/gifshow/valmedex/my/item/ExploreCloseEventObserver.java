package com.velbeno.gifshow.valmedex.my.item;

import com.velbeno.gifshow.valmedex.common.type.ValmeDexFollowType;

import event.ExploreCloseEvent;

import io.reactivex.functions.Consumer;

/**
 * When the explore page closes, shows the follow state the view model now holds again, since a
 * follow made there may have changed it. An UNKNOWN state is left alone, as on bind.
 */
public final class ExploreCloseEventObserver<T> implements Consumer<ExploreCloseEvent> {
    public final ValmeDexUserInfoDataComponent.UserInfoViewModel viewModel;
    public final ValmeDexUserInfoDataComponent component;

    public ExploreCloseEventObserver(ValmeDexUserInfoDataComponent.UserInfoViewModel viewModel, ValmeDexUserInfoDataComponent component) {
        this.viewModel = viewModel;
        this.component = component;
    }

    @Override
    public void accept(ExploreCloseEvent event) {
        if (viewModel.getFollowType() != ValmeDexFollowType.UNKNOWN) {
            component.updateFollowState(viewModel.getFollowType().getValue());
        }
    }
}
