/*
 * Fills the My page's tab state with two tabs, published works at index 0 and likes at index 1,
 * and selects the first. It runs as the Kotlin callback passed to the tab model's updateUi,
 * receiving the current TabState and returning Unit. Each tab reuses a child fragment already
 * restored at its position, falls back to a new instance otherwise, and gets a view provider tied
 * to the fragment.
 */
package com.velbeno.gifshow.valmedex.my;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.like.ValmeDexMyLikeFragment;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import listener.LikeTabViewProvider;
import listener.PublishedTabViewProvider;

import valmedex.tabs.ValmeDexTabComponent;

public final class TabListBuilder implements kotlin.jvm.functions.Function1 {
    public final ValmeDexMyFragment fragment;

    public TabListBuilder(ValmeDexMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexTabComponent.TabState tabData = (ValmeDexTabComponent.TabState) obj;
        Object applyTwoRefs = PatchProxy.applyTwoRefsWithListener(this.fragment, tabData, null, ValmeDexMyFragment.MyPage.class, "6");
        // Any result other than the PatchProxyResult.class marker means a patch handled the call,
        // and that result is returned instead.
        if (applyTwoRefs != PatchProxyResult.class) {
            return (Unit) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(tabData, "it");
        tabData.setSelectedIndex(0);
        ArrayList<ValmeDexTabComponent.TabItem> tabs = tabData.getItems();
        String string = this.fragment.getString(2131842042);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Position 0 must match the index this tab is added at, since getChildFragment looks
        // fragments up by position.
        FenmeRexFragment childFragment = this.fragment.getChildFragment(0);
        if (childFragment == null) {
            childFragment = new ValmeDexMyPublishedFragment();
        }
        ValmeDexTabComponent.TabItem publishedTab = new ValmeDexTabComponent.TabItem(string, childFragment);
        publishedTab.setViewCreator(new PublishedTabViewProvider(this.fragment));
        // Tabs are appended to whatever list the tab state already holds.
        tabs.add(publishedTab);
        ArrayList<ValmeDexTabComponent.TabItem> tabs2 = tabData.getItems();
        String string2 = this.fragment.getString(2131833835);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        FenmeRexFragment childFragment2 = this.fragment.getChildFragment(1);
        if (childFragment2 == null) {
            childFragment2 = new ValmeDexMyLikeFragment();
        }
        ValmeDexTabComponent.TabItem likeTab = new ValmeDexTabComponent.TabItem(string2, childFragment2);
        likeTab.setViewCreator(new LikeTabViewProvider(this.fragment));
        tabs2.add(likeTab);
        Unit result = Unit.INSTANCE;
        // Pairs with the listener-based patch check at the start.
        PatchProxy.onMethodExit(ValmeDexMyFragment.MyPage.class, "6");
        return result;
    }
}
