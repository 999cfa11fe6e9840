/*
 * Fills a tab state with the profile's two tabs in a fixed order and selects the first. For each
 * slot it first asks the host fragment for a fragment already at that position, and builds a new
 * one only when none is found. Slot 0 and slot 1 must keep this order so each position gets back
 * its own fragment. Both tabs draw their view through the host's createTabView, with the tab title
 * and false.
 */
package com.velbeno.gifshow.valmedex.my.kmp;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.my.kmp.my.ValmeDexMyLikeFragment_KMP;
import com.velbeno.gifshow.valmedex.my.kmp.my.ValmeDexMyPublishedFragment_KMP;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Builds the profile's tabs: published works first, liked works second, each with the tab view of
 * the fragment. Fragments the pager restored are reused.
 */
public final class ValmeDexMyTabStateListener implements Function1<ValmeDexTabComponent.TabState, Unit> {
    public final ValmeDexMyKCMPFragment fragment;

    public ValmeDexMyTabStateListener(ValmeDexMyKCMPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ValmeDexTabComponent.TabState tabState) {
        tabState.setSelectedIndex(0);
        FenmeRexFragment published = this.fragment.getFragmentAt(0);
        if (published == null) {
            published = new ValmeDexMyPublishedFragment_KMP();
        }
        ValmeDexTabComponent.TabItem publishedTab = new ValmeDexTabComponent.TabItem(this.fragment.getString(R.string.tab_list_5), published);
        publishedTab.setViewCreator((index, item) -> this.fragment.createTabView(item.getTitle(), false));
        // Items are appended, not replaced, so the list must start empty or the tabs appear twice.
        tabState.getItems().add(publishedTab);
        FenmeRexFragment liked = this.fragment.getFragmentAt(1);
        if (liked == null) {
            liked = new ValmeDexMyLikeFragment_KMP();
        }
        ValmeDexTabComponent.TabItem likeTab = new ValmeDexTabComponent.TabItem(this.fragment.getString(R.string.tab_list_4), liked);
        likeTab.setViewCreator((index, item) -> this.fragment.createTabView(item.getTitle(), false));
        tabState.getItems().add(likeTab);
        return Unit.INSTANCE;
    }
}
