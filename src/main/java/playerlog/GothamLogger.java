package playerlog;

import app.evmero.report.EvmeroLogger;
import app.player2.PlayerLogger;

import com.kwai.async.AsyncRunner;

import org.json.JSONObject;

import plugin.PlayerKitLog;

/**
 * The player kit's log: lines go to the player log, events are reported as simple events, and
 * log tasks run off the caller's thread.
 */
public final class GothamLogger implements PlayerKitLog {

    @Override
    public void info(String tag, String msg) {
        PlayerLogger.getInstance().info(tag, msg);
    }

    @Override
    public void log(String tag, String msg) {
        PlayerLogger.getInstance().log(tag, msg);
    }

    @Override
    public void report(String event, String subEvent, JSONObject data) {
        EvmeroLogger.reportSimpleEvent(event, data == null ? null : data.toString());
    }

    @Override
    public void post(Runnable task) {
        AsyncRunner.execute(task);
    }
}
