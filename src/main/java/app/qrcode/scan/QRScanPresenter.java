/*
 * Runs the live camera scan. onBind builds a QrCodeScanManager from the delegate's camera, preview
 * and preview controller, shares it with the fragment, and subscribes consumers to the scanner-on,
 * resource-load, scan-result, ready, lifecycle and toggle streams. The scanner-on subject is the
 * hub: ready and resource-load events feed it, and CameraReadyConsumer turns its values into start
 * or stop calls. onBind also places the scan box and info text and shows the box after 500 ms.
 * onUnbind stops scanning and clears pending handler work, and onDestroy releases the sound pool
 * that ScanBoxCallback creates.
 */
package app.qrcode.scan;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.context.AppContextHolder;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanBoxView;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import io.reactivex.internal.functions.Functions;

import qrscan.ScanPageProvider;

import app.qrcode.result.ScanResult;

import app.qrscan.DecodeResult;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import scanparam.ScanParam;

import display.DisplayUtils;
import util.ViewFinder;

public class QRScanPresenter extends PresenterV2 {

  /**
   * Main-looper handler, so the delayed box reveal runs on the UI thread; onUnbind and onDestroy
   * remove its pending work.
   */
  public Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Created lazily by ScanBoxCallback on the first decode and released in onDestroy.
   */
  public SoundPool soundPool;
  public QRCodeScanBoxView scanBoxView;
  public View scanInfoView;

  /**
   * Created in onBind and set to null in onUnbind; it is only valid between the two.
   */
  public QrCodeScanManager scanBox;
  public ScanPageProvider qrCodeManagerDelegate;
  /**
   * Posted 500 ms after bind. Unless the activity is finishing, it shows the box and, if the
   * fragment is active, turns the scanner on by emitting true.
   */
  public Runnable showBoxRunnable = new Runnable() {
    @Override
    public void run() {
      if (!getActivity().isFinishing()) {
        scanBoxView.setVisibility(View.VISIBLE);
        if (scanFragment.isActive()) {
          scanSpoterSignal.onNext(true);
        }
      }
    }
  };
  public PublishSubject<ScanResult> showMaskSignal;
  public PublishSubject<DecodeResult> scanResultSignal;
  /**
   * Carries the integer lifecycle codes that LifecycleConsumer handles.
   */
  public Subject<Integer> pageLifeCycleSignal;
  public PublishSubject<Boolean> scanSpoterSignal;
  public ScanParam scanParam;
  public PublishSubject<Boolean> resourceLoadSignal;
  public QRScanFragmentV2 scanFragment;

  @Override
  public void doInject() {
    showMaskSignal = (PublishSubject) inject("KEY_SHOW_MASK");
    scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
    resourceLoadSignal = (PublishSubject) injectReference("KEY_RESOURCE_LOAD_FINISH");
    scanResultSignal = (PublishSubject) injectReference("KEY_SCAN_RESULT");
    pageLifeCycleSignal = (Subject) injectReference("KEY_PAGE_LIFE_CYCLE");
    scanSpoterSignal = (PublishSubject) injectReference("KEY_SCANNER_SPOTER");
    scanFragment = (QRScanFragmentV2) injectByType(QRScanFragmentV2.class);
    qrCodeManagerDelegate = (ScanPageProvider) injectReference("KEY_QRCODE_MANAGER_DELEGATE");
  }

  @Override
  public void doBindView(View rootView) {
    scanInfoView = ViewFinder.findView(rootView, R.id.qrcode_scan_info);
    scanBoxView = (QRCodeScanBoxView) ViewFinder.findView(rootView, R.id.scan_box_view);
  }

  @Override
  public void onBind() {
    scanBox = new QrCodeScanManager(qrCodeManagerDelegate.getCamera(),
            qrCodeManagerDelegate.getCameraPreview(), scanBoxView,
            qrCodeManagerDelegate.getPreviewController());
    scanFragment.scanManager = scanBox;
    autoDispose(scanSpoterSignal.subscribe(new CameraReadyConsumer(this)));
    autoDispose(resourceLoadSignal.subscribe(new ResourceLoadConsumer(this)));
    autoDispose(qrCodeManagerDelegate.getScanResultSubject().subscribe(new ResultConsumer(this)));
    autoDispose(qrCodeManagerDelegate.getReadySubject().subscribe(new ScanStateConsumer(this)));
    autoDispose(pageLifeCycleSignal.subscribe(new LifecycleConsumer(this)));
    autoDispose(scanFragment.observeToggle().subscribe(new ToggleConsumer(this), Functions.emptyConsumer()));
    // Places the scan rect above mid-screen: half the screen height, minus half the rect height,
    // minus 20 dp. For a 2000 px screen, a 600 px rect and 20 dp = 60 px, that gives 1000 - 300 -
    // 60 = 640 px, and the offset never drops below 150 px.
    int offset = (int) (DisplayUtils.getScreenHeight(AppContextHolder.get().getContext()) * 0.5f)
            - scanBoxView.getRectHeight() / 2
            - DisplayUtils.dip2px(AppContextHolder.get().getContext(), 20f);
    scanBoxView.setTopOffset(Math.max(offset, 150));
    // The info text sits 14 dp below the rect bottom; with the example above and 14 dp = 42 px,
    // the margin is 640 + 600 + 42 = 1282 px.
    int topMargin = (scanBoxView.getTopOffset() + scanBoxView.getRectHeight() + DisplayUtils.dip2px(
            AppContextHolder.get().getContext(), 14f));
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) scanInfoView.getLayoutParams();
    params.topMargin = topMargin;
    // Decoded frames reach ScanBoxCallback, which turns the scanner off, plays a sound and emits
    // on scanResultSignal.
    scanBox.scanCallback = new ScanBoxCallback(this);

    mainHandler.postDelayed(showBoxRunnable, 500);
  }

  @Override
  public void onUnbind() {
    if (scanBox != null) {
      scanBox.stop();
    }
    scanBox = null;
    // 清除消息队列
    mainHandler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onDestroy() {
    mainHandler.removeCallbacks(showBoxRunnable);
    if (soundPool != null) {
      soundPool.release();
      soundPool = null;
    }
  }

  /**
   * Emits true so CameraReadyConsumer restarts the scanner, then restarts the box animation.
   */
  public final void showScanSuccess() {
    scanSpoterSignal.onNext(true);
    scanBoxView.startScanAnimation();
  }

  /**
   * Stops the manager directly and also emits false, so CameraReadyConsumer calls stop again when
   * a camera exists; then drops the box view's subscription.
   */
  public final void showScanFailure() {
    scanBox.stop();
    scanSpoterSignal.onNext(false);
    scanBoxView.disposeSubscription();
  }
}
