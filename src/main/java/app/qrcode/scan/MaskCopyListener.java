/*
 * Handles the positive button of the mask dialog. It copies the presenter's maskContent to the
 * system clipboard as plain text, then shows a toast, emits true on the scanner-spotter subject
 * and dismisses the dialog.
 */
package app.qrcode.scan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.context.AppContextHolder;
import app.qrcode.log.ScanLogger;
import app.toast2.ToastUtil;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import popup.dialog.DialogViewCallback;

public final
class MaskCopyListener implements DialogViewCallback {
    public final MaskPresenter presenter;

    public MaskCopyListener(MaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAction(KSDialog dialog, View view) {
        MaskPresenter maskPresenter = this.presenter;
        ScanLogger.logClick(maskPresenter.scanFragment, "QRCODE_MASK_COPY_BUTTON");
        // If the clipboard call fails, the exception goes to the handler and the rest still runs:
        // the toast, the emit and the dismissal.
        try {
            ((ClipboardManager) AppContextHolder.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", maskPresenter.maskContent));
        } catch (Exception e) {
            ExceptionHandler.handleCaughtException(e);
        }
        ToastUtil.show(2131887156, 2131839108);
        // Emitted after the copy, as in MaskCancelListener, so the subject receives true once
        // whichever button closes the dialog.
        maskPresenter.scannerSpoterSubject.onNext(true);
        dialog.dismiss();
    }
}
