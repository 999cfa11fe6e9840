package com.velbeno.gifshow.valmedex.my;

import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.like.ValmeDexMyLikeFragment;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedFragment;

import g12.l_2;

import h02.a2_2;

import h12.l0_2;

import mypage.LikeTabListener;
import mypage.PublishedTabListener;

import app.collapse.TabsState;

import java.util.ArrayList;

/**
 * Installed through the tabs model's updateUi. The tab order here, published then liked, must
 * match the indices given to getTabFragment.
 */
public final class ValmeDexMyTabsCallback implements l_2 {
    public final ValmeDexMyFragment fragment;

    public ValmeDexMyTabsCallback(ValmeDexMyFragment valmeDexMyFragment) {
        this.fragment = valmeDexMyFragment;
    }

    // Fills the tabs with the published and liked lists, reusing fragments the pager already holds.
    public static final a2_2 buildTabs(ValmeDexMyFragment valmeDexMyFragment, TabsState.TabsSnapshot tabsSnapshot) {
        l0_2.p(valmeDexMyFragment, "this$0");
        l0_2.p(tabsSnapshot, "it");
        // Every build selects the first tab again.
        tabsSnapshot.setSelectedIndex(0);
        ArrayList<TabsState.TabItem> items = tabsSnapshot.getItems();
        String string = valmeDexMyFragment.getString(2131839674);
        l0_2.o(string, "getString(...)");
        FenmeRexFragment tabFragment = valmeDexMyFragment.getTabFragment(0);
        // Reuses a fragment still held by the child fragment manager, so its state survives a
        // rebuild of the tabs.
        if (tabFragment == null) {
            tabFragment = new ValmeDexMyPublishedFragment();
        }
        TabsState.TabItem tabItem = new TabsState.TabItem(string, tabFragment);
        tabItem.setListener(new PublishedTabListener(valmeDexMyFragment));
        items.add(tabItem);
        ArrayList<TabsState.TabItem> items2 = tabsSnapshot.getItems();
        String string2 = valmeDexMyFragment.getString(2131831835);
        l0_2.o(string2, "getString(...)");
        FenmeRexFragment tabFragment2 = valmeDexMyFragment.getTabFragment(1);
        if (tabFragment2 == null) {
            tabFragment2 = new ValmeDexMyLikeFragment();
        }
        TabsState.TabItem tabItem2 = new TabsState.TabItem(string2, tabFragment2);
        tabItem2.setListener(new LikeTabListener(valmeDexMyFragment));
        items2.add(tabItem2);
        return a2_2.a;
    }

    @Override
    public final Object invoke(Object obj) {
        return buildTabs(this.fragment, (TabsState.TabsSnapshot) obj);
    }
}
