/*
 * Presenter that subscribes ZXingFallbackConsumer to the shared resource-load subject while bound,
 * so a failed load is logged; autoDispose ties that subscription to the presenter.
 */
package app.qrcode.scan;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.subjects.PublishSubject;

import scanparam.ScanParam;

public class ZXingLocalScanPresenter extends PresenterV2 {

  public PublishSubject<Boolean> resourceLoadSignal;

  public ScanParam zXingScanParam;

  @Override
  public void doInject() {
    resourceLoadSignal = (PublishSubject) injectReference("KEY_RESOURCE_LOAD_FINISH");
    zXingScanParam = (ScanParam) inject("KEY_SCAN_PARAM");
  }

  @Override
  public void onBind() {
    autoDispose(resourceLoadSignal.subscribe(new ZXingFallbackConsumer(this)));
  }
}
