/*
 * Switches the My page between its two tabs for each page event. The event type is mapped to a tab
 * index, the tab state and the view pager are moved to it, and the pager moves without animation.
 * When the event asks for a refresh and a fragment exists at that index, the app bar collapses
 * with animation and that fragment's page is refreshed.
 */
package com.velbeno.gifshow.valmedex.my;

import kotlin.collections.CollectionsKt;

import com.google.android.material.appbar.AppBarLayout;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.event.ValmeDexMyPageEvent;
import com.velbeno.gifshow.valmedex.view.ValmeDexViewPager;

import valmedex.tabs.ValmeDexTabComponent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class PageSwitchConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexMyFragment fragment;
    public final FenmeRexPage pageView;
    public final MyPageViewModel viewModel;

    public PageSwitchConsumer(MyPageViewModel myPageViewModel, FenmeRexPage valmeDexMyPage, ValmeDexMyFragment myFragment) {
        this.viewModel = myPageViewModel;
        this.pageView = valmeDexMyPage;
        this.fragment = myFragment;
    }

    @Override // ph2.g_2
    public void accept(Object o) {
        ValmeDexMyPageEvent valmeDexMyPageEvent = (ValmeDexMyPageEvent) o;
        int i4;
        if (PatchProxy.applyVoidOneRefs(valmeDexMyPageEvent, this, PageSwitchConsumer.class, "1")) {
            return;
        }
        // CREATE_PAGE maps to index 0 and LIKE_PAGE to index 1; any other type throws
        // NoWhenBranchMatchedException.
        switch (valmeDexMyPageEvent.pageType) {
            case CREATE_PAGE:
                i4 = 0;
                break;
            case LIKE_PAGE:
                i4 = 1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ((ValmeDexTabComponent.TabState) this.viewModel.getTabModel().getUiData()).setSelectedIndex(i4);
        ((ValmeDexViewPager) this.pageView.bindView(R.id.valmedex_page_my_viewpage)).setCurrentItem(i4, false);
        FenmeRexFragment fenmeRexFragment = null;
        // getOrNull returns null when the index is past the end of the item list. For example,
        // with only one tab, a LIKE_PAGE event selects index 1 but refreshes nothing.
        ValmeDexTabComponent.TabItem tabItem = (ValmeDexTabComponent.TabItem) CollectionsKt.getOrNull(((ValmeDexTabComponent.TabState) this.viewModel.getTabModel().getUiData()).getItems(), i4);
        if (tabItem != null) {
            fenmeRexFragment = tabItem.getFragment();
        }
        // Without needRefresh the method stops after switching tabs, and the app bar is left as it
        // is.
        if (!valmeDexMyPageEvent.needRefresh || fenmeRexFragment == null) {
            return;
        }
        AppBarLayout appBarLayout = this.fragment.appBarLayout;
        if (appBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppBarLayout");
            appBarLayout = null;
        }
        // The first argument false collapses the bar, and true animates it.
        appBarLayout.setExpanded(false, true);
        FenmeRexPage page = fenmeRexFragment.getPage();
        // A fragment whose page is null is switched to but not refreshed.
        if (page == null) {
            return;
        }
        page.refresh();
    }
}
