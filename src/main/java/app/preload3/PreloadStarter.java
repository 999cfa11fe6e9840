/*
 * Runnable that calls PreloadManager.preload for the captured platform when executed; a null
 * platform preloads every platform.
 */
package app.preload3;

import com.kwai.kxb.PlatformType;

public final class PreloadStarter implements Runnable {

  public final PlatformType platformType;

  public PreloadStarter(PlatformType platformType) {
    this.platformType = platformType;
  }

  @Override
  public final void run() {
    PreloadManager.instance.preload(platformType);
  }
}
