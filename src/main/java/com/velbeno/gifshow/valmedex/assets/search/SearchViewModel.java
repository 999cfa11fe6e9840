/*
 * Holds the search page's state: the SearchModel shared with the search bar, the searchVisible
 * flag, which starts false, and the current keyword, which starts empty. The constructor routes
 * SearchModel events to SearchQueryHandler and tab selections to SearchTabSelectHandler.
 */
package com.velbeno.gifshow.valmedex.assets.search;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.RalviRiaViewModel;

import org.jetbrains.annotations.NotNull;

import valmedex.search.binding.SearchQueryHandler;
import valmedex.search.binding.SearchTabSelectHandler;

import observable.ObservableValue;

import valmedex.tabs.ValmeDexTabComponent;

public final class SearchViewModel extends RalviRiaViewModel {
    @NotNull
    public SearchModel searchModel;

    @NotNull
    public ObservableValue<Boolean> searchVisible;

    @NotNull
    public String searchKeyword;

    public SearchViewModel() {
        if (PatchProxy.applyVoid(this, SearchViewModel.class, "1")) {
            return;
        }
        this.searchModel = new SearchModel();
        this.searchVisible = new ObservableValue<>(Boolean.FALSE);
        this.searchKeyword = "";
        this.searchModel.onAction(SearchModel.SearchEvent.class, new SearchQueryHandler(this));
        getTabSource().onAction(ValmeDexTabComponent.TabSelectedAction.class, new SearchTabSelectHandler(this));
        // Set to false again once both handlers are registered.
        getSearchVisible().setValue(Boolean.FALSE);
    }
}
