/*
 * Kotlin Function1 adapter that lets the tabs state call back into the My fragment. invoke casts
 * its argument to TabsState.TabsSnapshot and passes it, with the stored fragment, to buildTabs.
 * buildTabs selects index 0 and appends two tab items, each titled from a string resource and
 * given a listener that holds the fragment.
 */
package com.velbeno.gifshow.valmedex.my;

import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.like.ValmeDexMyLikeFragment;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedFragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import mypage.LikeTabListener;
import mypage.PublishedTabListener;

import app.collapse.TabsState;

import java.util.ArrayList;

public final class ValmeDexMyTabsCallback implements Function1 {
    public final ValmeDexMyFragment fragment;

    public ValmeDexMyTabsCallback(ValmeDexMyFragment valmeDexMyFragment) {
        this.fragment = valmeDexMyFragment;
    }

    // Fills the tabs with the published and liked lists, reusing fragments the pager already holds.
    public static final Unit buildTabs(ValmeDexMyFragment valmeDexMyFragment, TabsState.TabsSnapshot tabsSnapshot) {
        Intrinsics.checkNotNullParameter(valmeDexMyFragment, "this$0");
        Intrinsics.checkNotNullParameter(tabsSnapshot, "it");
        // Index 0 is the first item appended below, the published tab.
        tabsSnapshot.setSelectedIndex(0);
        ArrayList<TabsState.TabItem> items = tabsSnapshot.getItems();
        String string = valmeDexMyFragment.getString(2131839674);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // An existing fragment at position 0 is reused whatever its class, so its state survives a
        // rebuild; a new one is made only when none exists.
        FenmeRexFragment tabFragment = valmeDexMyFragment.getTabFragment(0);
        if (tabFragment == null) {
            tabFragment = new ValmeDexMyPublishedFragment();
        }
        TabsState.TabItem tabItem = new TabsState.TabItem(string, tabFragment);
        tabItem.setListener(new PublishedTabListener(valmeDexMyFragment));
        items.add(tabItem);
        ArrayList<TabsState.TabItem> items2 = tabsSnapshot.getItems();
        String string2 = valmeDexMyFragment.getString(2131831835);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // Position 1 follows the same reuse rule for the liked tab.
        FenmeRexFragment tabFragment2 = valmeDexMyFragment.getTabFragment(1);
        if (tabFragment2 == null) {
            tabFragment2 = new ValmeDexMyLikeFragment();
        }
        TabsState.TabItem tabItem2 = new TabsState.TabItem(string2, tabFragment2);
        tabItem2.setListener(new LikeTabListener(valmeDexMyFragment));
        items2.add(tabItem2);
        // Function1 needs a return value, and Unit stands for none.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a TabsSnapshot.
        return buildTabs(this.fragment, (TabsState.TabsSnapshot) obj);
    }
}
