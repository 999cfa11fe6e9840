/*
 * Copies a filter event into the view model. The filtered flag goes to the filter model, the
 * favored and contentType params become filter items with report names, and the raw params map
 * replaces the old one. A forced refresh is dispatched only after all of that state is set, so the
 * reload starts from the new filter. A null event, or a patch that handles either proxy call,
 * leaves everything unchanged.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.assets.event.ValmeDexAssetFilterEvent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

/** Applies a filter event to the page's view model and reloads the list. */
public final class RalviRiaOfCommonPage$b<T extends CommonAssetsPageViewModel> implements Consumer {
    /**
     * The view model whose filter state each event overwrites.
     */
    public final T val$b;

    @Override
    public void accept(Object o) {
        ValmeDexAssetFilterEvent event = (ValmeDexAssetFilterEvent) o;
        if (!PatchProxy.applyVoidOneRefs(event, this, RalviRiaOfCommonPage$b.class, "1")) {
            CommonAssetsPageViewModel viewModel = val$b;
            if (!PatchProxy.applyVoidOneRefs(event, viewModel, CommonAssetsPageViewModel.class, "28") && event != null) {
                viewModel.filterEvent = event;
                // Only the exact string "true" sets the state; null or any other value, such as
                // "1", gives false.
                viewModel.filterModel.getFilteredState().setValue(Intrinsics.areEqual(event.getFiltered(), "true"));
                CommonAssetsPageViewModel.FilterParams filterParams = viewModel.filterParams;
                String favored = (String) event.getParams().get("favored");
                String emptyName = "";
                ValmeDexFilterItem contentTypeItem = null;
                ValmeDexFilterItem favoredItem;
                // A missing key clears the favored filter to null rather than keeping the previous
                // one. A value with no entry in favoredReportNames, say "x", still builds an item,
                // with an empty report name.
                if (favored != null) {
                    favoredItem = new ValmeDexFilterItem();
                    favoredItem.setFilterValue(favored);
                    String favoredName = viewModel.favoredReportNames.get(favoredItem.getFilterValue());
                    favoredItem.setReportName(favoredName == null ? "" : favoredName);
                } else {
                    favoredItem = null;
                }
                filterParams.setFavored(favoredItem);
                String contentType = (String) event.getParams().get("contentType");
                if (contentType != null) {
                    contentTypeItem = new ValmeDexFilterItem();
                    contentTypeItem.setFilterValue(contentType);
                    String contentTypeName = viewModel.contentTypeReportNames.get(contentTypeItem.getFilterValue());
                    contentTypeItem.setReportName(contentTypeName != null ? contentTypeName : emptyName);
                }
                filterParams.setContentType(contentTypeItem);
                // The whole params map is swapped in, so keys other than favored and contentType
                // are kept too.
                viewModel.filterParams.params = event.getParams();
                viewModel.getRecycleViewModel().dispatchLifecycleIntent(new ValmeDexRecycleViewModel.RefreshRequest(true));
            }
        }
    }

    public RalviRiaOfCommonPage$b(T viewModel) {
        val$b = viewModel;
    }
}
