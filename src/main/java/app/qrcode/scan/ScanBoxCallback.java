/*
 * Receives scan manager callbacks for QRScanPresenter. Torch changes go to the delegate's torch
 * subject when it has one. Each decode turns the scanner off, plays a sound and publishes the
 * decode as a non-album DecodeResult.
 */
package app.qrcode.scan;

import android.media.AudioManager;
import android.media.SoundPool;

import app.context.AppContextHolder;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import debug.DebugFlags;

import app.qrscan.DecodeResult;

public class ScanBoxCallback implements QrCodeScanManager.ScanCallback {
  public final QRScanPresenter presenter;

  public ScanBoxCallback(QRScanPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onTorchChanged(boolean on) {
    if (presenter.qrCodeManagerDelegate.getTorchSubject() != null) {
      presenter.qrCodeManagerDelegate.getTorchSubject().onNext(on);
    }
  }

  @Override
  public void onDecodeResult(DecodeRet ret) {
    if (presenter.scanSpoterSignal != null) {
      presenter.scanSpoterSignal.onNext(false);
    }
    if (presenter.soundPool == null) {
      // The pool allows one stream; it is built on the first decode and reused until onDestroy
      // releases it.
      presenter.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }
    try {
      presenter.soundPool.setOnLoadCompleteListener(new SoundLoadListener(presenter));
      presenter.soundPool.load(AppContextHolder.get().getContext(), 2131755030, 0);
    } catch (Throwable t) {
      // Sound failures are printed only in debug mode and never stop the result from being
      // published below.
      if (DebugFlags.debugMode != 0) { t.printStackTrace(); }
    }

    if (presenter.scanResultSignal != null) {
      presenter.scanResultSignal.onNext(new DecodeResult(ret, false));
    }
  }

}
