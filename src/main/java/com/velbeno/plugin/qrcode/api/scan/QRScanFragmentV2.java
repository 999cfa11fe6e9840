package com.velbeno.plugin.qrcode.api.scan;

import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.qrcode.result.ScanResult;
import app.qrscan.DecodeResult;
import app.qrscan.QrContent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import qrscan.ScanPageProvider;

/**
 * One camera scan page of the QR code screen. Its presenters share the signals below through the
 * accessor registry (QrScanAccessorRegistrar): resource load, decode results, the scanner on/off
 * signal and the result mask.
 */
public class QRScanFragmentV2 extends QRBaseFragment {
    public Map<String, PublishSubject> qrcodeSubjects = new HashMap<>();
    public Subject<Boolean> resourceLoadFinish = PublishSubject.create();
    public Subject<DecodeResult> scanResult = PublishSubject.create();
    public Subject<Boolean> scannerSpoter = PublishSubject.create();
    public Subject<ScanResult> showMask = PublishSubject.create();
    /** Set by ScanSessionPresenter while it is bound. */
    public QrContent qrContent;
    /** Set by QRScanPresenter when it builds the manager. */
    public QrCodeScanManager scanManager;
    public final ScanSession scanSession = new ScanSession();

    public QRScanFragmentV2() {
    }

    public QRScanFragmentV2(ScanPageProvider provider) {
        super(provider);
    }

    /** Resumed and the selected page of its pager: only then does this page scan. */
    public boolean isActive() {
        return isResumed() && selectionState().isSelected();
    }

    /** The page's selection, then each change: true starts scanning again, false stops it. */
    public Observable<Boolean> observeToggle() {
        return selectionState().observeSelected();
    }

    /** The id that ties the logs of one scan together; a new one after each logged outcome. */
    public static final class ScanSession {
        private String sessionId = UUID.randomUUID().toString();

        public String getSessionId() {
            return sessionId;
        }

        public void refreshSession() {
            sessionId = UUID.randomUUID().toString();
        }
    }
}
