/*
 * Fills a tabs state with two tabs, published and then liked, sets the selected index to 0, and
 * returns Unit when invoked as a function on that state. Each tab takes the fragment the host
 * fragment already has at that tab index, or a new one if there is none. Each tab also gets a
 * custom view factory bound to the host fragment.
 */
package com.velbeno.gifshow.valmedex.my;

import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.like.ValmeDexMyLikeFragment;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import mypage.LikeTabViewFactory;
import mypage.PublishedTabViewFactory;

import kotlin.Unit;

import app.valmedex.tabs.TabsViewModel;

public final class ValmeDexMyTabsInitializer implements Function1 {

    public final ValmeDexMyFragment fragment;

    public ValmeDexMyTabsInitializer(ValmeDexMyFragment fragment) {
        this.fragment = fragment;
    }

    public final Object invoke(Object state) {

        ValmeDexMyFragment myFragment = this.fragment;
        TabsViewModel.TabsState tabsState = (TabsViewModel.TabsState) state;
        tabsState.setSelectedIndex(0);
        ArrayList<TabsViewModel.TabItem> items = tabsState.getItems();
        String title = myFragment.getString(2131838157);
        // An existing fragment at index 0 is kept instead of creating a second one for the same
        // tab.
        FenmeRexFragment tabFragment = myFragment.findTabFragment(0);
        if (tabFragment == null) {
            tabFragment = new ValmeDexMyPublishedFragment();
        }

        TabsViewModel.TabItem tabItem = new TabsViewModel.TabItem(title, tabFragment);
        tabItem.setCustomViewFactory(new PublishedTabViewFactory(myFragment));
        items.add(tabItem);
        items = tabsState.getItems();
        title = myFragment.getString(2131830609);
        // Index 1 gets the same find-or-create step, with the liked fragment as the fallback.
        tabFragment = myFragment.findTabFragment(1);
        if (tabFragment == null) {
            tabFragment = new ValmeDexMyLikeFragment();
        }

        tabItem = new TabsViewModel.TabItem(title, tabFragment);
        tabItem.setCustomViewFactory(new LikeTabViewFactory(myFragment));
        items.add(tabItem);
        return Unit.INSTANCE;
    }
}
