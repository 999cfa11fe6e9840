package com.velbeno.gifshow.valmedex.search.result;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;
import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the list detail page for a tapped item, then moves the source list's selected position to
 * that item.
 */
public final class ItemSelectListener<DATA1, DATA2> implements FenmeRexModel.DeprecatedBiAction<DATA1, DATA2> {
    public final ValmeDexSearchResultFragment fragment2;
    public final ValmeDexSearchResultFragment.SearchResultPage modelHost;
    public final String pageTag;
    public final ValmeDexHomeListViewModel viewModel;

    public ItemSelectListener(ValmeDexSearchResultFragment valmeDexSearchResultFragment, ValmeDexSearchResultFragment.SearchResultPage searchResultPage, ValmeDexHomeListViewModel valmeDexHomeListViewModel, String str) {
        this.fragment2 = valmeDexSearchResultFragment;
        this.modelHost = searchResultPage;
        this.viewModel = valmeDexHomeListViewModel;
        this.pageTag = str;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.DeprecatedBiAction
    public void accept(DATA1 num, DATA2 view) {
        String workId;
        int targetIndex;
        String currentId;
        int index = ((Number) num).intValue();
        View view2 = (View) view;
        if (PatchProxy.applyVoidIntObject(ItemSelectListener.class, "1", this, index, view2)) {
            return;
        }
        Intrinsics.checkNotNullParameter(view2, "view");
        String tag = this.fragment2.buildTabTag();
        // The tag is registered before it is handed to openListDetail below.
        this.fragment2.registerSharedKey(tag);
        ValmeDexSearchTabUtils.SearchTab searchTab = this.fragment2.tabInfo;
        if (searchTab == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabInfo");
            searchTab = null;
        }
        // Detail starts from the list item model's source id on the skit tab and on every other
        // tab alike (the list model keeps no separate current skit or work id).
        if (searchTab.getListType() == ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_SKIT) {
            currentId = ((ValmeDexHomeListViewModel) this.modelHost.model()).getItemModel().getSourceId();
        } else {
            currentId = ((ValmeDexHomeListViewModel) this.modelHost.model()).getItemModel().getSourceId();
        }
        workId = currentId;
        // The feed pages through the works the results list has loaded, as the home list hands them on.
        this.viewModel.getWorkListModel().onRefreshResult(this.viewModel.getRecycleViewModel().getDataList(), null);
        ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, this.fragment2.getSafeContext(), tag, this.viewModel.getClass(), this.pageTag, view2, true, workId, 0, 128, null);
        MutableLiveData positionData = this.viewModel.getWorkListModel().getCurrentPosition();
        ValmeDexSearchResultFragment valmeDexSearchResultFragment = this.fragment2;
        ArrayList<ValmeDexSkitWorkMixData> allItems = this.viewModel.getWorkListModel().getDataList();
        ArrayList<ValmeDexSkitWorkMixData> resultItems = this.viewModel.getRecycleViewModel().getDataList();
        Objects.requireNonNull(valmeDexSearchResultFragment);
        // Map the position in the result list to the matching position in the full list
        Object applyIntObjectObject = PatchProxy.applyIntObjectObject(ValmeDexSearchResultFragment.class, "5", valmeDexSearchResultFragment, index, allItems, resultItems);
        if (applyIntObjectObject != PatchProxyResult.class) {
            targetIndex = ((Number) applyIntObjectObject).intValue();
        } else if (resultItems != null && !resultItems.isEmpty() && allItems != null && !allItems.isEmpty()
                && index < resultItems.size()) {
            // The position is found with equals-based indexOf. For example, with result [B, D],
            // full list [A, B, C, D] and index 1, D gives 3. An item absent from the full list
            // gives -1, and that value is still published.
            targetIndex = allItems.indexOf(resultItems.get(index));
        } else {
            // Empty or null lists, or an index past the result size, keep the tapped index
            // unchanged.
            targetIndex = index;
        }
        // LiveData.setValue must run on the main thread.
        positionData.setValue(Integer.valueOf(targetIndex));
    }
}
