/*
 * Sets up a search tab page: it owns a fresh search model, starts with the search content hidden
 * and an empty query, listens for search actions and tab selections, and hides the tab bar.
 */
package com.velbeno.gifshow.valmedex.assets.search;

import assetsearch.SearchActionListener;
import assetsearch.SearchTabListener;

import com.velbeno.gifshow.valmedex.assets.RalviRiaTabPageViewModel;

import observable.ObservableValue;

import app.collapse.TabsState;

public final class ValmeDexSearchViewModel
extends RalviRiaTabPageViewModel {
    public final ValmeDexSearchModel searchModel;
    public final ObservableValue<Boolean> searchContentVisible;
    public String query;

    public ValmeDexSearchViewModel() {
        this.searchModel = new ValmeDexSearchModel();
        this.searchContentVisible = new ObservableValue<Boolean>(false);
        this.query = "";
        // Subscribing to the base SearchAction class sends every search action dispatched on this
        // model to the same listener.
        this.searchModel.subscribe(ValmeDexSearchModel.SearchAction.class, new SearchActionListener(this));
        this.getTabsState().subscribe(TabsState.SelectTabAction.class, new SearchTabListener(this));
        this.getTabBarVisible().setValue(false);
    }
}
