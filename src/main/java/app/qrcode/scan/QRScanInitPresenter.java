/*
 * At bind time sets soLoaded to true, subscribes SoLoadResultConsumer to the resource-load subject
 * and then emits true on it. The consumer therefore logs one success event immediately.
 */
package app.qrcode.scan;

import io.reactivex.subjects.PublishSubject;
import logging.Logger;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

public class QRScanInitPresenter extends PresenterV2 {

    public QRScanFragmentV2 scanFragment;
    public PublishSubject<Boolean> resourceLoadSubject;

    public boolean soLoaded;

    /**
     * SoLoadResultConsumer uses this as the start time for the duration it logs.
     */
    public long loadStartTime;

    @Override
    public void injectFields() {
        scanFragment = (QRScanFragmentV2) injectByClass(QRScanFragmentV2.class);
        resourceLoadSubject = (PublishSubject) inject("KEY_RESOURCE_LOAD_FINISH");
    }

    @Override
    public void onBind() {
        soLoaded = true;
        // Subscribing before onNext matters: a PublishSubject does not replay, so emitting first
        // would leave this consumer with nothing.
        addDisposable(resourceLoadSubject.subscribe(new SoLoadResultConsumer(this)));
        Logger.warn("QRCodeScanInitV2Presenter", "downloadQRCodeSo syncInitResult isSucceed" + true);
        resourceLoadSubject.onNext(true);
    }
}
