package com.kwai.component.homepage_interface.homeitemfragment;

import com.velbeno.gifshow.refresh.RefreshType;
import com.velbeno.utility.KLogger;

import pageparams.HomeItemPageParams;
import refresh.RefreshController;

/**
 * A home page's refresh controller: the page's own indicator controller, plus refreshes the home
 * screen asks for (foreground, tab reselect, back). Such a refresh runs only when the page is
 * ready; it shows the indicator unless the page's params disable loading, and reloads the list.
 */
public class HomeRefreshController implements RefreshController {
    private final RefreshController controller;
    private final HomeItemFragment fragment;
    private final HomeItemPageParams params;

    public HomeRefreshController(RefreshController controller, HomeItemFragment fragment, HomeItemPageParams params) {
        this.controller = controller;
        this.fragment = fragment;
        this.params = params;
    }

    public void refresh(RefreshType refreshType) {
        refreshWithFlag(refreshType, false);
    }

    public void refreshWithFlag(RefreshType refreshType, boolean needUpdateHomeTab) {
        if (!fragment.isReadyToRefresh()) {
            KLogger.info("HomeRefreshController", "skip " + refreshType + ": not ready");
            return;
        }
        KLogger.info("HomeRefreshController", "refresh " + refreshType + " updateHomeTab:" + needUpdateHomeTab);
        if (params == null || !params.isLoadingDisabled()) {
            controller.show();
        }
        controller.onRefreshStart();
        fragment.refreshContent();
    }

    @Override
    public void show() {
        controller.show();
    }

    @Override
    public void hide() {
        controller.hide();
    }

    @Override
    public void onRefreshStart() {
        controller.onRefreshStart();
    }

    @Override
    public void onScroll(float range, float elapse) {
        controller.onScroll(range, elapse);
    }

    @Override
    public int getState() {
        return controller.getState();
    }

    @Override
    public void finish() {
        controller.finish();
    }

    @Override
    public void reset() {
        controller.reset();
    }
}
