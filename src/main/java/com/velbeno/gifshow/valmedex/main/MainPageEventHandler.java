/*
 * Receives ValmeDexMainPageEvent from the Rx bus, through a subscription made in
 * ValmeDexHomeMainPage.onPageCreated. It requests the matching bottom-bar page by writing the
 * pending page, which is not the selected page that BottomBarPageTypeObserver watches. It then
 * posts any params the event carries back onto RxBus.
 */
package com.velbeno.gifshow.valmedex.main;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.event.ValmeDexMainPageEvent;
import com.velbeno.gifshow.util.rx.RxBus;

import app.valmedex.state.ExploreState;
import io.reactivex.functions.Consumer;
import events.AssetEvent;

import kotlin.NoWhenBranchMatchedException;

/**
 * Turns a ValmeDexMainPageEvent into a bottom-bar page type, then forwards the session event it
 * carries.
 */
public final class MainPageEventHandler<T> implements Consumer {
    /**
     * This is the view model whose bottom-bar pending page receives each request.
     */
    public final ValmeDexMainHomeViewModel viewModel;

    public MainPageEventHandler(ValmeDexMainHomeViewModel valmeDexMainHomeViewModel) {
        this.viewModel = valmeDexMainHomeViewModel;
    }

    @Override
    public void accept(Object obj) {
        ValmeDexMainPageEvent it = (ValmeDexMainPageEvent) obj;
        if (PatchProxy.applyVoidOneRefs(it, this, MainPageEventHandler.class, "1")) {
            return;
        }
        ValmeDexMainPageEvent.PageType pageType = it.pageType;
        // Only HOME, EXPLORE, ASSETS and MY are mapped. Any other page type throws here, before
        // the params below are forwarded, so such an event posts nothing.
        switch (pageType) {
            case HOME:
                this.viewModel.getBottomBar().getPendingPage().setValue(ValmeDexHomeBottomBar.HomePageType.HOME);
                break;
            case EXPLORE:
                this.viewModel.getBottomBar().getPendingPage().setValue(ValmeDexHomeBottomBar.HomePageType.EXPLORE);
                break;
            case ASSETS:
                this.viewModel.getBottomBar().getPendingPage().setValue(ValmeDexHomeBottomBar.HomePageType.ASSETS);
                break;
            case MY:
                this.viewModel.getBottomBar().getPendingPage().setValue(ValmeDexHomeBottomBar.HomePageType.MY);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Forward the event carried along with the page switch
        AssetEvent sessionEvent = it.pageParams;
        // An event without params only switches the page. ExploreState goes out through
        // postSticky, and every other params object goes out through plain post.
        if (sessionEvent != null) {
            if (sessionEvent instanceof ExploreState) {
                RxBus.INSTANCE.postSticky(sessionEvent);
            } else {
                RxBus.INSTANCE.post(sessionEvent);
            }
        }
    }
}
