/*
 * Runs when a price request succeeds and compares the version captured at request time with the
 * view model's current priceRequestVersion. A match publishes the response's price to the price
 * LiveData and stores this consumer's priceVersion in the view model; a mismatch or a missing
 * price only logs.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.postprocess.video.videoedit;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import beans.PriceResponse;

// Applies a refreshed price unless a newer price request has been issued meanwhile.
public final class PriceRefreshSuccessConsumer<T> implements io.reactivex.functions.Consumer {
  /**
   * Copied into the view model only after a price is applied; kept apart from version, which is
   * the value compared with priceRequestVersion.
   */
  public final int priceVersion;
  public final ValmeDexPostProcessVideoEditViewModel viewModel;
  public final int version;

  public PriceRefreshSuccessConsumer(int requestVersion, ValmeDexPostProcessVideoEditViewModel valmeDexPostProcessVideoEditViewModel, int newPriceVersion) {
    this.version = requestVersion;
    this.viewModel = valmeDexPostProcessVideoEditViewModel;
    this.priceVersion = newPriceVersion;
  }

  @Override
  public final void accept(Object obj) {
    PriceResponse response = (PriceResponse) obj;
    if (PatchProxy.applyVoidOneRefs(response, this, PriceRefreshSuccessConsumer.class, "1")) {
      return;
    }
    int requestVersion = this.version;
    // Example: this consumer captured 3 but a later refresh set priceRequestVersion to 4, so this
    // older response is dropped and cannot overwrite the newer price.
    if (requestVersion != this.viewModel.priceRequestVersion) {
      KLogger.e("ValmeDexPostProcessVideoEditVM", "refreshPrice stale v" + requestVersion + " current=" + this.viewModel.priceRequestVersion + " drop");
      return;
    }
    PriceResponse.PriceData data = response.getData();
    // Null data and null price both reach the final log, leaving the LiveData and priceVersion
    // unchanged.
    PriceResponse.PriceData.PriceInfo price = data == null ? null : data.getPrice();
    if (price != null) {
      this.viewModel.getPriceLiveData().setValue(price);
      this.viewModel.priceVersion = this.priceVersion;
      KLogger.e("ValmeDexPostProcessVideoEditVM", "refreshPrice success v" + this.version + " payAmount=" + price.getPayAmount() + " tips=" + price.getTips());
      return;
    }
    KLogger.e("ValmeDexPostProcessVideoEditVM", "refreshPrice success v" + this.version + " but price null");
  }
}
