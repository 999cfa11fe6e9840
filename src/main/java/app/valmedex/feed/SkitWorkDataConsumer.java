/*
 * Takes a response wrapper, reads the single ValmeDexSkitWorkMixData from its WorkDataResponse2
 * body and hands it to the view model's work list as a one-item refresh result.
 */
package app.valmedex.feed;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import valmedex.model.WorkDataResponse2;
import response.Response2;
import api.ResponseWrapper;

import io.reactivex.functions.Consumer;

public final class SkitWorkDataConsumer<T> implements Consumer {

    public final SingleItemFeedViewModel viewModel;

    public SkitWorkDataConsumer(SingleItemFeedViewModel singleItemFeedViewModel) {
        this.viewModel = singleItemFeedViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Response2 response = (ResponseWrapper) obj;
        if (PatchProxy.applyVoidOneRefs(response, this, SkitWorkDataConsumer.class, "1")) {
            return;
        }
        // The body is cast straight to WorkDataResponse2. A null data field ends the call and
        // leaves the work list unchanged.
        ValmeDexSkitWorkMixData data = ((WorkDataResponse2) response.getBody()).getData();
        if (data == null) {
            return;
        }
        // The item is wrapped with listOf, so the refresh result always holds exactly one element,
        // passed together with a RecycleViewItem built from an empty string and 0.
        this.viewModel.getWorkListModel().onRefreshResult(CollectionsKt.listOf(data), new ValmeDexRecycleViewModel.RecycleViewItem("", 0));
    }
}
