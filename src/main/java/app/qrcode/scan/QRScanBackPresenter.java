/*
 * Watches back presses on the scan page. While bound it is registered with the hosting
 * GifshowActivity. On each back press with the scan fragment active, it reports a SCAN event with
 * the session id and the scan manager's last result, if there is one. It always returns false, so
 * the press is not consumed and normal back handling continues.
 */
package app.qrcode.scan;

import backpress.BackPressable;
import app.qrcode.log.ScanLogger;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

public class QRScanBackPresenter extends PresenterV2 implements BackPressable {

    public QRScanFragmentV2 scanFragment;

    @Override
    public void onBind() {
        ((GifshowActivity) getActivity()).addBackPressable(this);
    }

    @Override
    public void onUnbind() {
        ((GifshowActivity) getActivity()).removeBackPressable(this);
    }

    @Override
    public void injectFields() {
        scanFragment = (QRScanFragmentV2) injectByClass(QRScanFragmentV2.class);
    }

    @Override
    public boolean onBackPressed() {
        // An inactive fragment reports nothing.
        if (scanFragment.isActive()) {
            QRScanFragmentV2 fragment = this.scanFragment;
            // Needs qrContent to be set, which ScanSessionPresenter does while bound and undoes
            // when it unbinds.
            ScanLogger.report(fragment, fragment.qrContent.getSessionId(), null,
                    fragment.scanManager != null ? fragment.scanManager.lastResult : null,
                    "SCAN",
                    9,
                    "QRCODE_SCAN");
        }
        return false;
    }
}
