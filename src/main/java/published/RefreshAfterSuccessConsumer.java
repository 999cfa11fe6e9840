/*
 * Success handler for the unpublish request. It holds the view model and work captured by
 * CreativeRequestConsumer. When the response body reports status 200, it removes that work from
 * the view model's lists.
 */
package published;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.my.published.ValmeDexMyPublishedPageViewModel;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class RefreshAfterSuccessConsumer<T> implements Consumer {
    public final ValmeDexMyPublishedPageViewModel viewModel;
    public final ValmeDexSkitWorkMixData work;

    public RefreshAfterSuccessConsumer(ValmeDexMyPublishedPageViewModel model, ValmeDexSkitWorkMixData data) {
        this.viewModel = model;
        this.work = data;
    }

    @Override // functions.Consumer
    public void accept(Object obj) {
        api.ResponseWrapper<valmedex.model.BaseResponse> response = (api.ResponseWrapper<valmedex.model.BaseResponse>)obj;
        // Any other status is silently ignored, so the lists keep the work. Because of the &&, the
        // status is read only when applyVoidOneRefs returns false.
        if (!PatchProxy.applyVoidOneRefs(response, this, RefreshAfterSuccessConsumer.class, "1") && response.body.status == 200) {
            ValmeDexMyPublishedPageViewModel viewModel = this.viewModel;
            ValmeDexSkitWorkMixData work = this.work;
            // Throws NullPointerException if a null view model was captured.
            Objects.requireNonNull(viewModel);
            if (!PatchProxy.applyVoidOneRefs(work, viewModel, ValmeDexMyPublishedPageViewModel.class, "9")) {
                // The work is removed from both the feed list and the published list, keeping
                // the two in step.
                viewModel.removeWorkEverywhere(work);
            }
        }
    }
}
