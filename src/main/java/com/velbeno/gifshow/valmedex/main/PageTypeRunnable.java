/*
 * Sets a stored tab later: run() writes the saved page type into the bar model's selected page.
 * The view model hands it to requireLogin as the callback.
 */
package com.velbeno.gifshow.valmedex.main;

public final class PageTypeRunnable implements Runnable {
    public final ValmeDexMainViewModel viewModel;
    public final ValmeDexHomeBottomBar.HomePageType pageType;

    public PageTypeRunnable(ValmeDexMainViewModel valmeDexMainViewModel, ValmeDexHomeBottomBar.HomePageType homePageType) {
        this.viewModel = valmeDexMainViewModel;
        this.pageType = homePageType;
    }

    @Override
    public final void run() {
        this.viewModel.getBottomBarModel().getSelectedPage().setValue(this.pageType);
    }
}
