package com.velbeno.gifshow.valmedex.assets.common;

import com.velbeno.gifshow.valmedex.assets.filter.ValmeDexMaterialFilterPageViewModel;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

import observable.ObservableValue;
import s22.FilterPageModel;

/**
 * The model of an all-assets tab page that has the material filter (creatives, uploads): its
 * filter overlay, whether its filter bar shows, and its sort and view type. The built assets pages
 * (CommonAssetsPageViewModel) keep these in their filter item instead, so no built page model is
 * one.
 */
public interface AssetsPageModel {
    /** The filter overlay; its live state is true while the overlay shows. */
    FilterPageModel filterModel();

    ObservableValue<Boolean> filterVisible();

    ValmeDexMaterialFilterPageViewModel materialFilterModel();

    RalviRiaFilterItem.ViewModel.ViewType getViewType();

    RalviRiaFilterItem.ViewModel.SortType sortType();

    /** Turns the sort between the time order and its inverse. */
    void switchSort();

    /** Turns the list between the grid and the time line. */
    void switchViewType();

    /** Applies the page's filter again (another tab was selected). */
    void refreshFilter();

    /** Opens the folder at path in the page's list. */
    void openFolder(String path);
}
