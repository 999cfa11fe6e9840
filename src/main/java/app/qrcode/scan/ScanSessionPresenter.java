/*
 * Supplies the scan fragment's qrContent while bound and clears it to null on unbind. getSessionId
 * returns the stored id. getContent resets that id to empty and returns an empty string, so a
 * session id read after getContent is empty.
 */
package app.qrcode.scan;

import app.qrscan.QrContent;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

public class ScanSessionPresenter extends PresenterV2 implements QrContent {

    public String sessionId = "";
    public QRScanFragmentV2 scanFragment;

    @Override
    public void onBind() {
        scanFragment.qrContent = this;
    }

    @Override
    public void onUnbind() {
        scanFragment.qrContent = null;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getContent() {
        sessionId = "";
        return "";
    }

    @Override
    public void injectFields() {
        scanFragment = (QRScanFragmentV2) injectByClass(QRScanFragmentV2.class);
    }
}
