/*
 * Success handler for refreshPrice. It logs the returned data, and when that data contains a
 * price, publishes the price through the input panel's LiveData and stores its pay amount as the
 * showPrice argument on the live task.
 */
package app.valmedex.omni;

import airesponse.PriceResponse;

import json.JsonSerializer;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

import valmedex.omni.editor.OmniUtil;

public final class RequestPriceConsumer<T> implements Consumer {
    public final int reason;
    public final OmniEditViewModel viewModel;

    @Override
    public void accept(Object o) {
        PriceResponse priceResponse = (PriceResponse) o;
        if (PatchProxy.applyVoidOneRefs(priceResponse, this, RequestPriceConsumer.class, "1")) {
            return;
        }
        KLogger.f("ValmeDexOmniEditViewModel",
                "requestTaskPrice " + this.reason + ": success : " + JsonSerializer.GSON.toJson(priceResponse.getData()));
        PriceResponse.PriceInfo priceInfo = priceResponse.getData();
        // A missing data block or price leaves the previous price shown and showPrice unchanged.
        if (priceInfo == null) {
            return;
        }
        PriceResponse.PriceInfo.Price priceDetail = priceInfo.getPrice();
        if (priceDetail == null) {
            return;
        }
        OmniEditViewModel omniEditViewModel = this.viewModel;
        omniEditViewModel.getInputViewModel().getElementLiveData().setValue(priceDetail);
        // Stored as text through String.valueOf, so the argument follows the pay amount's own
        // number format.
        OmniUtil.INSTANCE.upsertArgument(omniEditViewModel.taskInfo, "showPrice", String.valueOf(priceDetail.getPayAmount()), false);
    }

    public RequestPriceConsumer(int reason, OmniEditViewModel viewModel) {
        this.reason = reason;
        this.viewModel = viewModel;
    }
}
