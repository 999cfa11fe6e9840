/*
 * Consumes a price configuration response from an Rx stream and saves it on the view model as
 * pageState. When the current work list has a task, it also sets the prompt edit model's
 * inspiration count to the extended video price for that task's type.
 */
package dalrinor;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.DalriNorPageViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import valmedex.model.PriceConfigResponse;
import valmedex.model.WorkHistoryItem;

public final class WorkResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final DalriNorPageViewModel viewModel;

    @Override
    public void accept(Object obj) {
        PriceConfigResponse priceConfigResponse = (PriceConfigResponse) obj;
        // Failed responses are dropped, leaving the previous pageState and inspiration count in
        // place.
        if ((PatchProxy.applyVoidOneRefs(priceConfigResponse, this,
                WorkResultConsumer.class, "1")) || !priceConfigResponse.isSuccess()) {
            return;
        }
        this.viewModel.pageState = priceConfigResponse;
        // Without a work list or a task, only pageState is updated.
        WorkHistoryItem workHistoryItem = this.viewModel.workListData;
        if (workHistoryItem != null) {
            ValmeDexTaskRecord task = workHistoryItem.getTask();
            if (task != null) {
                // pageState was just assigned above, so the price is read from this response.
                this.viewModel.getPromptEditModel().setInspirationCount(
                        this.viewModel.pageState.extendedVideoPrice(task.getType()));
            }
        }
    }

    public WorkResultConsumer(DalriNorPageViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
