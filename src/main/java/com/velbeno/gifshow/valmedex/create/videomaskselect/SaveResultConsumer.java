/*
 * RxJava consumer for a save MaskResponse that updates the page view model it was built with. It
 * always updates the toolbar with ClearUiStateAction first. Status 0 then binds the response data
 * to the mask component and applies ApplyMaskStateAction to the page. A response without data only
 * shows its message, and any other status shows a string resource.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import aldatro.CoverFieldsBinder;

import segmentation.MaskResponse;
import segmentation.MaskResponseData;

import app.exception.AppContext;

import app.feed.ToastHelper;

public final class SaveResultConsumer<T> implements Consumer {
    public final ValmeDexVideoAldaTroPageViewModel viewModel;

    public SaveResultConsumer(ValmeDexVideoAldaTroPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        MaskResponse maskResponse = (MaskResponse) obj;
        if (!PatchProxy.applyVoidOneRefs(maskResponse, this, SaveResultConsumer.class, "1")) {
            this.viewModel.getToolbarComponent().updateUi(ClearUiStateAction.INSTANCE);
            // A missing data object shows the response message and ends handling, since the later
            // branch needs data.
            if (maskResponse.getData() == null) {
                ToastHelper.INSTANCE.showSuccessToast(maskResponse.getMessage());
            }
            MaskResponseData data = maskResponse.getData();
            if (data != null) {
                ValmeDexVideoAldaTroPageViewModel model = this.viewModel;
                // On status 0 the mask component gets CoverFieldsBinder with the data, and the
                // page stops tracking and plays. The early return keeps the failure toast from
                // showing.
                if (data.getStatus() == 0) {
                    model.getMaskComponent().updateUi(new CoverFieldsBinder(data));
                    model.getPageComponent().updateUi(ApplyMaskStateAction.INSTANCE);
                    return;
                }
                // Reached only with data and a non-zero status; the toast shows a fixed string
                // resource, not the server message.
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                String message = AppContext.getString(2131830622);
                toastHelper.showSuccessToast(message);
            }
        }
    }
}
