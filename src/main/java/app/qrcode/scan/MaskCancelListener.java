/*
 * Handles the negative button of the mask dialog. It logs a QRCODE_MASK click against the scan
 * fragment, emits true on the presenter's scanner-spotter subject and dismisses the dialog, ending
 * the same way as MaskCopyListener.
 */
package app.qrcode.scan;

import android.view.View;

import app.qrcode.log.ScanLogger;

import com.kwai.library.widget.popup.dialog.KSDialog;

import popup.dialog.DialogViewCallback;

public final
class MaskCancelListener implements DialogViewCallback {
    public final MaskPresenter presenter;

    public MaskCancelListener(MaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        MaskPresenter maskPresenter = this.presenter;
        ScanLogger.logClick(maskPresenter.scanFragment, "QRCODE_MASK");
        maskPresenter.scannerSpoterSubject.onNext(true);
        dialog.dismiss();
    }
}
