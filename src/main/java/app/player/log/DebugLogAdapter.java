/*
 * Routes every DebugLog.LogInterface level (debug, error, info, verbose, warning) to the same
 * KLogger.log call, so the level is dropped and only tag and message pass on.
 */
package app.player.log;

import com.kwai.video.wayne.player.util.DebugLog;
import com.velbeno.utility.KLogger;

public class DebugLogAdapter  implements DebugLog.LogInterface {
  @Override
  public void d(String tag, String message) {
    KLogger.log(tag, message);

  }

  @Override
  public void e(String tag, String message) {
    KLogger.log(tag, message);

  }

  @Override
  public void i(String tag, String message) {
    KLogger.log(tag, message);

  }

  @Override
  public void v(String tag, String message) {
    KLogger.log(tag, message);

  }

  @Override
  public void w(String tag, String message) {
    KLogger.log(tag, message);
  }
}
