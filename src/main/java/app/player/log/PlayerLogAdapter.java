/*
 * Implements PlayerKitDelegate. Tasks go to TaskExecutor, plain log lines go to EventLogUtils, and
 * error, info and warning calls go to the matching PlayerLogger singleton method, with any
 * throwable passed along.
 */
package app.player.log;

import com.velbeno.utility.SystemUtil;

import app.log.report.EventLogUtils;
import app.player2.PlayerLogger;
import debugconfig.EnvironmentInfo;
import debugconfig.FeatureSwitch;
import playerkit.PlayerKitDelegate;

public class PlayerLogAdapter implements PlayerKitDelegate {
  @Override
  public void execute(Runnable runnable) {
    com.kwai.async.TaskExecutor.execute(runnable);
  }

  @Override
  public boolean isDebugMode() {
    // Both parts must hold: either a debug build or an enabled FeatureSwitch, plus the
    // KEY_PLAYER_KIT_IN_DEBUG_MODE setting, which defaults to false. For example, a release build
    // with the switch off returns false whatever the setting is.
    return (SystemUtil.isDebugBuild() || FeatureSwitch.isEnabled()) && EnvironmentInfo.getBoolean("KEY_PLAYER_KIT_IN_DEBUG_MODE", false);
  }

  @Override
  public void log(String tag, String message) {
    EventLogUtils.log(tag, message, 5);
  }

  @Override
  public void e(String tag, String message) {
    PlayerLogger.getInstance().error(tag, message);

  }

  @Override
  public void e(String tag, String message, Throwable throwable) {
    PlayerLogger.getInstance().error(tag, message, throwable);

  }

  @Override
  public void i(String tag, String message) {
    PlayerLogger.getInstance().info(tag, message);

  }

  @Override
  public void w(String tag, String message) {
    PlayerLogger.getInstance().warn(tag, message);
  }

  @Override
  public void w(String tag, String message, Throwable throwable) {
    PlayerLogger.getInstance().warn(tag, message, throwable);

  }
}
