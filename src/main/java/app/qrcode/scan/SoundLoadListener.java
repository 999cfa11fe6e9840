/*
 * Plays a sound once SoundPool finishes loading it: full volume on both channels, priority 1000,
 * no loop and normal rate. A sample id of 0 is skipped.
 */
package app.qrcode.scan;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
  public final QRScanPresenter presenter;

  public SoundLoadListener(QRScanPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    if (sampleId == 0) {
      return;
    }
    soundPool.play(sampleId, 1, 1, 1000, 0, 1);
  }

}
