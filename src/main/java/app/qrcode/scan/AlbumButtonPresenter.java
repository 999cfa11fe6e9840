/*
 * Presenter for the album button on the scan page: it logs that the button is shown, and a tap
 * starts ScanRunnable through the media permission helper so the user can pick an image to scan.
 * Its fields are filled from the presenter's injection keys in doInject.
 */
package app.qrcode.scan;

import android.view.View;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.valmedex.common.util.MediaPermissionHelper;
import com.velbeno.gifshow.widget.ClickableWidget;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import app.qrscan.DecodeResult;

import io.reactivex.subjects.PublishSubject;

import app.qrcode.log.ScanLogger;

import scanmodel.ScanModelHelper;

import scanparam.ScanParam;

import util.ViewFinder;

public class AlbumButtonPresenter extends PresenterV2 {

  public QRBaseFragment baseFragment;
  public ScanParam scanParam;
  public ScanModelHelper modelHelper;
  public PublishSubject<DecodeResult> scanResultSignal;

  @Override
  public void doInject() {
    baseFragment = (QRBaseFragment) inject("FRAGMENT");
    scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
    scanResultSignal = (PublishSubject) injectReference("KEY_SCAN_RESULT");
  }

  @Override
  public void onBind() {
    // Logs the show event each time the presenter binds.
    ScanLogger.logShow(baseFragment, "SHOW_ALBUM_BUTTON");
  }

  @Override
  public void doBindView(View rootView) {
    ViewFinder.findView(rootView, R.id.album_layout).setOnClickListener(new ClickableWidget() {
      @Override
      public void doClick(View view) {
        // ScanRunnable is handed to the permission helper rather than run directly, so opening the
        // album goes through that helper's media permission flow.
        MediaPermissionHelper.INSTANCE.runWithMediaPermission(
                new ScanRunnable(AlbumButtonPresenter.this, view)
        );
      }
    });
  }

}
