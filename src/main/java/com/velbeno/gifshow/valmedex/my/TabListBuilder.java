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

import app.valmedex.tabs.PickerTabSource;

/**
 * Builds the my page tabs: published first, liked second.
 */
public final class TabListBuilder implements kotlin.jvm.functions.Function1 {
    public final ValmeDexMyFragment fragment;

    public TabListBuilder(ValmeDexMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PickerTabSource.TabData tabData = (PickerTabSource.TabData) obj;
        Object applyTwoRefs = PatchProxy.applyTwoRefsWithListener(this.fragment, tabData, null, ValmeDexMyFragment.MyPage.class, "6");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (Unit) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(tabData, "it");
        // Selection always starts on the first tab.
        tabData.setSelectedIndex(0);
        ArrayList<PickerTabSource.Tab> tabs = tabData.getTabs();
        String string = this.fragment.getString(2131842042);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Positions 0 and 1 must match the order tabs are added, so fragments the pager restored
        // are reused instead of duplicated.
        FenmeRexFragment childFragment = this.fragment.getChildFragment(0);
        if (childFragment == null) {
            childFragment = new ValmeDexMyPublishedFragment();
        }
        PickerTabSource.Tab publishedTab = new PickerTabSource.Tab(string, childFragment);
        publishedTab.setViewProvider(new PublishedTabViewProvider(this.fragment));
        // Tabs are appended to whatever list TabData already holds.
        tabs.add(publishedTab);
        ArrayList<PickerTabSource.Tab> tabs2 = tabData.getTabs();
        String string2 = this.fragment.getString(2131833835);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        FenmeRexFragment childFragment2 = this.fragment.getChildFragment(1);
        if (childFragment2 == null) {
            childFragment2 = new ValmeDexMyLikeFragment();
        }
        PickerTabSource.Tab likeTab = new PickerTabSource.Tab(string2, childFragment2);
        likeTab.setViewProvider(new LikeTabViewProvider(this.fragment));
        tabs2.add(likeTab);
        Unit result = Unit.INSTANCE;
        // Paired with applyTwoRefsWithListener and reached only when the body runs.
        PatchProxy.onMethodExit(ValmeDexMyFragment.MyPage.class, "6");
        return result;
    }
}
