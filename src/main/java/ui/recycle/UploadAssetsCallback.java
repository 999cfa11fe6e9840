/*
 * Post-processes a loaded page of upload assets by removing, in place, entries matched by
 * UploadTaskFilter from its mutable list before the data reaches the recycler; one shared
 * stateless instance serves all loads.
 */
package ui.recycle;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.picker.history.upload.UploadTaskFilter;

import java.util.ArrayList;

import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

import paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

public final class UploadAssetsCallback<Data>
        implements ValmeDexRecycleViewDataHelper.ResultProcessor {
    public static final UploadAssetsCallback instance = new UploadAssetsCallback<>();

    @Override
    public void process(Object object, ValmeDexRecycleViewModel.RecycleViewItem item) {
        PagedList data = (PagedList) object;
        // A hot patch returning true replaces the filtering entirely.
        if (!PatchProxy.applyVoidTwoRefs(data, item, this, UploadAssetsCallback.class, "1")) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(item, "<unused var>");
            data.getList();
            ArrayList list = data.mutableList();
            // With no mutable list nothing is filtered and the page is left as loaded.
            if (list != null) {
                CollectionsKt.removeAll(list, UploadTaskFilter.instance);
            }
        }
    }
}
