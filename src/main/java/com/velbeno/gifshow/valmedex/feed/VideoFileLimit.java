package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

/**
 * The feed page's play-state callback outside the explore tabs: while an item plays full screen
 * the banner shows its loading state, the play status is on and pull-to-refresh is off.
 * resetLoadingState undoes all three.
 */
public final class VideoFileLimit implements FenmeRexModel.Consumer<Boolean> {
    public final ValmeDexHomeFeedViewModel model;

    public VideoFileLimit(ValmeDexHomeFeedViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Boolean playing) {
        if (!Boolean.TRUE.equals(playing)) {
            model.resetLoadingState();
            return;
        }
        model.getStateModel().getLoadingState().setValue(true);
        model.getAdapter().getPlayStatus().setValue(true);
        model.getWorkListModel().setRefreshEnabled(false);
    }
}
