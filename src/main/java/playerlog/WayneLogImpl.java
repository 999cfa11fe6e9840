/*
 * Routes the Wayne SDK's five log levels to the player log: verbose and debug both go to debug,
 * and info, warn and error go to their own levels.
 */
package playerlog;

import app.player2.PlayerLogger;

import com.kwai.video.wayne.player.util.DebugLog;

/**
 * The Wayne player SDK's log, written to the player log.
 */
public final class WayneLogImpl implements DebugLog.LogInterface {

    @Override
    public void v(String tag, String message) {
        // Verbose has no level of its own in the player log, so it shares debug with d.
        PlayerLogger.getInstance().debug(tag, message);
    }

    @Override
    public void d(String tag, String message) {
        PlayerLogger.getInstance().debug(tag, message);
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
    public void e(String tag, String message) {
        PlayerLogger.getInstance().error(tag, message);
    }
}
