/*
 * Post-processes each page of identity assets before it reaches the list. Only refresh requests
 * are touched. The quota from the raw AssetsResponse is stored in the page view model's paging
 * helper. When the view model does not include all, an UploadItem is put at the front of the page.
 * Later pages pass through unchanged.
 */
package zenvemex;

import app.valmedex.assets.AssetsResponse;
import app.valmedex.assets.IdentityQuota;
import app.valmedex.assets.UploadItem;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;

import java.util.ArrayList;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import kotlin.jvm.internal.Intrinsics;

import paging.PagedList;

public final class FilterListCallback<Data> implements ValmeDexRecycleViewDataHelper.ResultProcessor {
    public final ValmeDexRecycleViewModel.RecycleViewItem item;
    public final IdentityFilterPageViewModel viewModel;

    public FilterListCallback(ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem, IdentityFilterPageViewModel identityFilterPageViewModel) {
        this.item = recycleViewItem;
        this.viewModel = identityFilterPageViewModel;
    }

    @Override
    public void process(Object obj, ValmeDexRecycleViewModel.RecycleViewItem recycleViewItem) {
        PagedList pagedList = (PagedList) obj;
        if (PatchProxy.applyVoidTwoRefs(pagedList, recycleViewItem, this, FilterListCallback.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pagedList, "data");
        Intrinsics.checkNotNullParameter(recycleViewItem, "<unused var>");
        // Checks the item given at construction; the argument recycleViewItem is not read.
        if (this.item.isRefresh()) {
            Object originalData = pagedList.originalData();
            AssetsResponse assetsResponse;
            // Any other original payload, or null, skips the quota step.
            if (originalData instanceof AssetsResponse) {
                assetsResponse = (AssetsResponse) originalData;
            } else {
                assetsResponse = null;
            }
            if (assetsResponse != null) {
                IdentityQuota data = assetsResponse.getData();
                if (data != null) {
                    // The user count and quota are wrapped together and set as the paging helper's
                    // item on every refresh.
                    this.viewModel.getPagingHelper().setItem(new IdentityLimitInfo(data.getUserCount(), data.getQuota()));
                }
            }
            // Index 0 puts the upload entry first, and doing it only on refresh keeps a single
            // copy at the top. A null mutable list skips the insert.
            if (!this.viewModel.includeAll) {
                ArrayList mutableList = pagedList.mutableList();
                if (mutableList != null) {
                    mutableList.add(0, new UploadItem());
                }
            }
        }
    }
}
