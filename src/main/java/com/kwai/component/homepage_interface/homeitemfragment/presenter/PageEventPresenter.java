package com.kwai.component.homepage_interface.homeitemfragment.presenter;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import briverix.PageMonitors;

/**
 * Reports a home page's events to the page's monitor: each bind, and each photo its event source
 * announces updated or removed; it logs the name it was made with for the page at each bind.
 */
public class PageEventPresenter extends PresenterV2 {
    private final String pageName;

    public PageEventPresenter(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void onBind() {
        HomeItemFragment fragment = (HomeItemFragment) inject(HomeItemFragment.class);
        PageMonitors monitor = fragment.getBriveRix();
        monitor.report("bind as " + pageName);
        autoDispose(fragment.pageEventSource.observeUpdated().subscribe(photo -> monitor.report("photo updated")));
        autoDispose(fragment.pageEventSource.observeRemoved().subscribe(photo -> monitor.report("photo removed")));
    }
}
