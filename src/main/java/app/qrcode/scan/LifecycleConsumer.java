/*
 * Maps page lifecycle codes onto QRScanPresenter, and only while the scan fragment is active. Code
 * 4 shows scan success, 5 shows scan failure, 7 tears down the scan manager, and other codes are
 * ignored.
 */
package app.qrcode.scan;

import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import qrcode.DeepBarDetector;

import io.reactivex.functions.Consumer;

public final class LifecycleConsumer implements Consumer<Integer> {
    public final QRScanPresenter presenter;

    @Override
    public final void accept(Integer state) {
        QRScanPresenter presenter = this.presenter;
        if (presenter.scanFragment.isActive()) {
            if (state.intValue() == 4) {
                presenter.showScanSuccess();
            } else if (state.intValue() == 5) {
                presenter.showScanFailure();
            } else if (state.intValue() == 7) {
                QrCodeScanManager scanManager = presenter.scanBox;
                scanManager.log("onDestroy");
                // Teardown shuts down the executor and releases the detector only when its native
                // model is loaded. It then clears the callbacks and the decode task, so the
                // manager no longer points back at the presenter.
                scanManager.executor.shutdown();
                DeepBarDetector detector = scanManager.detector;
                if (detector != null && detector.nativeDetector.modelLoaded) {
                    scanManager.detector.release();
                    scanManager.detector = null;
                }
                scanManager.frameCallback = null;
                scanManager.scanCallback = null;
                scanManager.decodeTask = null;
            }
        }
    }

    public LifecycleConsumer(QRScanPresenter presenter) {
        this.presenter = presenter;
    }
}
