/*
 * Runs on the main thread to show the mask dialog for the presenter's stored result. If the result
 * is absent or its content empty, it shows a toast and emits true on the scanner-spotter subject
 * instead. Otherwise the content becomes maskContent and the body of a dialog with copy and cancel
 * listeners and the common popup style. The dialog is kept in maskDialog so PopupDismissTask can
 * close it.
 */
package app.qrcode.scan;

import app.exception.AppContext;
import app.popup2.PopupDialogHelper;
import app.qrcode.log.ScanLogger;
import app.qrcode.result.ScanResult;
import app.toast2.ToastUtil;
import text.StringUtils;

import com.kwai.library.widget.popup.dialog.KSDialog;

public final
class MaskShowTask implements Runnable {
    public final MaskPresenter presenter;

    public MaskShowTask(MaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        MaskPresenter maskPresenter = this.presenter;
        ScanLogger.logShow(maskPresenter.scanFragment, "QRCODE_MASK");
        // Cleared first so that a failed show leaves no earlier content for MaskCopyListener to
        // copy.
        maskPresenter.maskContent = "";
        ScanResult scanResult = maskPresenter.maskResult;
        if (scanResult == null || StringUtils.isEmpty(scanResult.content)) {
            ToastUtil.show(2131887156, 2131841910);
            maskPresenter.scannerSpoterSubject.onNext(true);
            return;
        }
        maskPresenter.maskContent = maskPresenter.maskResult.content;
        AppContext.getString(2131841510);
        AppContext.getString(2131843260);
        KSDialog.Builder builder = new KSDialog.Builder(maskPresenter.scanFragment.getActivity());
        builder.setTitleText(2131828731);
        builder.setPositiveText(2131843259);
        builder.setContentText(maskPresenter.maskContent);
        builder.onPositive(new MaskCopyListener(maskPresenter));
        builder.onNegative(new MaskCancelListener(maskPresenter));
        maskPresenter.maskDialog = ((KSDialog.Builder) PopupDialogHelper.applyCommonStyle(builder)).build();
        maskPresenter.maskDialog.show();
    }
}
