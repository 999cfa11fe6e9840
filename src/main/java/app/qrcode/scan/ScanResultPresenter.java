/*
 * Processes decoded QR results. onBind subscribes ScanResultConsumer to the shared scan-result
 * subject, and that consumer and its follow-ups call back here to reset the mask, report errors
 * and log outcomes. Outcomes are logged through logScanResult with a numeric code, and final
 * outcomes refresh the fragment's scan session.
 */
package app.qrcode.scan;

import android.app.Activity;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.plugin.qrcode.api.ScanPermissionCheck;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import app.qrcode.result.ScanResult;
import qrplugin.QrCodePluginManager;

import app.qrscan.DecodeResult;

import app.qrcode.QRCodeResolver;

import qrrequest.ResolverConfig;

import io.reactivex.subjects.PublishSubject;

import app.qrcode.log.ScanLogger;

import scanparam.ScanParam;

import service.ServiceLocator;

import util.StringUtils2;

import java.util.Map;
import java.util.Objects;

public class ScanResultPresenter extends PresenterV2 {

  public PublishSubject<DecodeResult> scanResultSignal;
  public PublishSubject<ScanResult> showMaskSignal;
  /**
   * Set by ScanResultConsumer for each non-null result; the resolver listener logs against it, so
   * it always holds the latest result.
   */
  public DecodeResult currentResult;
  public ScanParam scanParam;
  public QRScanFragmentV2 scanFragment;
  public Map<String, PublishSubject> qrCodeSubjects;
  public ResolverConfig.QRCodeLogListener resolverListener = new ResolverConfig.QRCodeLogListener() {
    @Override
    public void onResolveError(QRCodeResolver qrCodeResolver) {
      logScanResult(currentResult, null, 8);
      scanFragment.scanSession.refreshSession();
    }

    @Override
    public void onResolveResult(QRCodeResolver qrCodeResolver, boolean success) {
      // A failed resolve by any of the three listed action names is neither logged nor followed by
      // a session refresh. Any other outcome logs code 7 with the resolver and refreshes the
      // session.
      if (!success && ((StringUtils2.isEqual(qrCodeResolver.getActionName(), "PlainString")
              || StringUtils2.isEqual(qrCodeResolver.getActionName(), "OAuth")
              || StringUtils2.isEqual(qrCodeResolver.getActionName(), "KwaiToken")))) {
        return;
      }
      logScanResult(currentResult, qrCodeResolver, 7);
      scanFragment.scanSession.refreshSession();
    }
  };

  @Override
  public void doInject() {
    scanResultSignal = (PublishSubject) injectReference("KEY_SCAN_RESULT");
    scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
    showMaskSignal = (PublishSubject) inject("KEY_SHOW_MASK");
    qrCodeSubjects = (Map) inject("KEY_QRCODE_SUBJECTS");
    scanFragment = (QRScanFragmentV2) injectByType(QRScanFragmentV2.class);
  }

  @Override
  public void onBind() {
    autoDispose(scanResultSignal.subscribe(new ScanResultConsumer(this)));
  }

  /**
   * Emits a valid ScanResult with empty content on the mask subject.
   */
  public final void resetMask() {
    ScanResult showMaskEvent = new ScanResult();
    showMaskEvent.valid = true;
    showMaskEvent.content = "";
    showMaskSignal.onNext(showMaskEvent);
  }

  /**
   * Throws if the plugin manager service is absent. Otherwise it runs ScanPermissionCheck.instance
   * on the UI thread when an activity exists, reports the throwable, logs code 8 and refreshes the
   * session.
   */
  public final void handleScanError(DecodeResult result, Throwable throwable) {
    QrCodePluginManager qrCodePluginManager = (QrCodePluginManager) ServiceLocator.get(1248254491);
    Activity activity = getActivity();
    Objects.requireNonNull(qrCodePluginManager);
    if (activity != null) {
      activity.runOnUiThread(ScanPermissionCheck.instance);
    }
    ExceptionHandler.handleCaughtException(throwable);
    logScanResult(result, null, 8);
    scanFragment.scanSession.refreshSession();
  }

  /**
   * The source is PICTURE for album results and SCAN otherwise, and the resolver name is null when
   * no resolver is given; decodeResult must not be null.
   */
  public void logScanResult(DecodeResult decodeResult, QRCodeResolver qrCodeResolver, int result) {
    ScanLogger.report(scanFragment, scanFragment.scanSession.getSessionId(), qrCodeResolver == null ? null :
    qrCodeResolver.name, decodeResult.result, decodeResult.fromAlbum ? "PICTURE" :
            "SCAN", result, "QRCODE_SCAN");
  }

}
