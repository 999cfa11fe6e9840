/*
 * Reacts to main-page events by moving the bottom bar to the requested tab, then re-broadcasting
 * any event carried inside. The tab is chosen by writing to the bar model's selected-page value,
 * which PageTypeObserver listens to. The follow-up event is posted only after that write, so its
 * receivers run after the tab change was requested.
 */
package com.velbeno.gifshow.valmedex.main;

import com.velbeno.gifshow.valmedex.common.event.ValmeDexMainPageEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import klingevent.ValmeDexEvent;
import stickyevent.StickyEvent;

public final class MainPageEventConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Its bottom bar model receives the selected tab.
     */
    public final ValmeDexMainViewModel viewModel;

    public MainPageEventConsumer(ValmeDexMainViewModel valmeDexMainViewModel) {
        this.viewModel = valmeDexMainViewModel;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes only ValmeDexMainPageEvent values arrive; any other type throws
        // ClassCastException.
        ValmeDexMainPageEvent event = (ValmeDexMainPageEvent) o;
        switch (event.pageType) {
            case HOME:
                this.viewModel.getBottomBarModel().getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.HOME);
                break;
            case EXPLORE:
                this.viewModel.getBottomBarModel().getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.EXPLORE);
                break;
            case ASSETS:
                this.viewModel.getBottomBarModel().getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.ASSETS);
                break;
            case MY:
                this.viewModel.getBottomBarModel().getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.MY);
                break;
            // Other page types leave the selected tab unchanged, yet the follow-up event below is
            // still forwarded.
            default:
                break;
        }
        ValmeDexEvent followEvent = event.followEvent;
        if (followEvent != null) {
            // StickyEvent instances go through postSticky and all other events through a plain
            // post.
            if (followEvent instanceof StickyEvent) {
                RxBus.INSTANCE.postSticky(followEvent);
            } else {
                RxBus.INSTANCE.post(followEvent);
            }
        }
    }
}
