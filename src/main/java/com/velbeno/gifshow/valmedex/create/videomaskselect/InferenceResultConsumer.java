/*
 * RxJava consumer for an inference MaskResponse that updates the page view model it was built
 * with. Status 0 updates the toolbar with HideLoadingAction and then hands the result to the view
 * model. Any other status shows ShowErrorMessageAction with the response data. A response without
 * data changes nothing.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import aldatro.ShowErrorMessageAction;

import segmentation.InitResponse;
import segmentation.MaskResponse;
import segmentation.MaskResponseData;

public final class InferenceResultConsumer<T> implements Consumer {
    public final ValmeDexVideoAldaTroPageViewModel viewModel;

    public InferenceResultConsumer(ValmeDexVideoAldaTroPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        MaskResponse maskResponse = (MaskResponse) obj;
        if (!PatchProxy.applyVoidOneRefs(maskResponse, this, InferenceResultConsumer.class, "1")) {
            MaskResponseData data = maskResponse.getData();
            // A response with null data is ignored entirely, without any toolbar update.
            if (data != null) {
                ValmeDexVideoAldaTroPageViewModel model = this.viewModel;
                // Status 0 is the only success value; every other status goes to the error branch
                // below.
                if (data.getStatus() == 0) {
                    model.getToolbarComponent().updateUi(HideLoadingAction.INSTANCE);
                    InitResponse res = data.getRes();
                    if (res != null) {
                        // The inference state is stored before handleInferenceResult runs, which
                        // then also keeps the whole response. A status-0 response without a result
                        // only updates the toolbar.
                        model.setInferenceState(res.getInferenceState());
                        model.handleInferenceResult(res);
                    }
                } else {
                    model.getToolbarComponent().updateUi(new ShowErrorMessageAction(data));
                }
            }
        }
    }
}
