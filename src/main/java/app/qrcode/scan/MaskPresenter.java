/*
 * Holds the shared state for the mask dialog, which shows decoded scan content. When the optional
 * show-mask subject is injected, MaskResultConsumer receives each ScanResult. It then posts either
 * showMaskTask or dismissPopupTask to the main thread. The dialog's buttons emit on
 * scannerSpoterSubject, and unbinding removes both tasks if they are still pending.
 */
package app.qrcode.scan;

import io.reactivex.subjects.PublishSubject;
import scanparam.ScanParam;
import app.qrcode.result.ScanResult;
import util.MainThreadRunner;

import com.kwai.library.widget.popup.dialog.KSDialog;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

public class MaskPresenter extends PresenterV2 {

    public ScanParam scanParam;
    public PublishSubject<ScanResult> showMaskSubject;
    public PublishSubject<Boolean> scannerSpoterSubject;
    public QRScanFragmentV2 scanFragment;
    public KSDialog maskDialog;
    /**
     * MaskResultConsumer writes maskResult and MaskShowTask reads it. MaskShowTask resets
     * maskContent on each run, and MaskCopyListener reads it.
     */
    public ScanResult maskResult;
    public String maskContent;
    /**
     * Each task is created once per presenter and reused, so onUnbind can remove exactly the
     * instances that were posted.
     */
    public Runnable showMaskTask = new MaskShowTask(this);
    public Runnable dismissPopupTask = new PopupDismissTask(this);

    @Override
    public void onBind() {
        // KEY_SHOW_MASK is injected optionally; without it no results reach the dialog.
        if (showMaskSubject != null) {
            addDisposable(showMaskSubject.subscribe(
                    new MaskResultConsumer(this)));
        }
    }

    @Override
    public void onUnbind() {
        MainThreadRunner.remove(showMaskTask);
        MainThreadRunner.remove(dismissPopupTask);
    }

    @Override
    public void injectFields() {
        scanParam = (ScanParam) injectOptional("KEY_SCAN_PARAM");
        showMaskSubject = (PublishSubject<ScanResult>) injectOptional("KEY_SHOW_MASK");
        scanFragment = (QRScanFragmentV2) injectByClass(QRScanFragmentV2.class);
        scannerSpoterSubject = (PublishSubject<Boolean>) inject("KEY_SCANNER_SPOTER");
    }
}
