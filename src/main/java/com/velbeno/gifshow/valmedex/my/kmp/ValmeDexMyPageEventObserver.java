/*
 * Applies a profile page event by moving the tab model's selected index and the view pager to the
 * same index, so the two stay in step; the pager moves without animation. The app bar collapses
 * and that tab's page refreshes only when the event asks for a refresh and the tab list holds an
 * item at that index with a fragment.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import com.google.android.material.appbar.AppBarLayout;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.MyPageViewModel;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Switches the profile to the asked tab (created works first, liked second); when the event asks
 * for a refresh, the app bar collapses and that tab's page reloads.
 */
public final class ValmeDexMyPageEventObserver implements Consumer<ValmeDexMyPageEvent> {
    public final MyPageViewModel viewModel;
    public final ValmeDexMyKCMPFragment fragment;

    public ValmeDexMyPageEventObserver(MyPageViewModel viewModel, ValmeDexMyKCMPFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void accept(ValmeDexMyPageEvent event) {
        // LIKE_PAGE maps to index 1; every other page type, a null one included, maps to 0.
        int index = event.pageType == ValmeDexMyPageEvent.PageType.LIKE_PAGE ? 1 : 0;
        this.viewModel.getTabModel().getUiData().setSelectedIndex(index);
        ((ValmeDexViewPager) this.fragment.page.bindView(R.id.valmedex_page_my_viewpage)).setCurrentItem(index, false);
        // getOrNull gives null when the list is too short, for example index 1 with a single tab,
        // and the refresh is then skipped.
        ValmeDexTabComponent.TabItem tabItem = CollectionsKt.getOrNull(this.viewModel.getTabModel().getUiData().getItems(), index);
        FenmeRexFragment tabFragment = tabItem != null ? tabItem.getFragment() : null;
        if (!event.needRefresh || tabFragment == null) {
            return;
        }
        AppBarLayout appBarLayout = this.fragment.appBarLayout;
        if (appBarLayout != null) {
            appBarLayout.setExpanded(false, true);
        }
        FenmeRexPage<?> tabPage = tabFragment.getPage();
        if (tabPage != null) {
            tabPage.refresh();
        }
    }
}
