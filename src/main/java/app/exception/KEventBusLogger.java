/*
 * Sends event-bus log lines to the app's logging library under a fixed module tag, one method per
 * level, with the caller's tag and message.
 */
package app.exception;

import app.eventbus.Logger2;

import com.kwai.logger.KwaiLog;

public class KEventBusLogger implements Logger2.LogSink {
    @Override
    public void d(String tag, String message) {
        KwaiLog.debug("KEventBusSDK", tag, message);
    }

    @Override
    public void e(String tag, String message) {
        KwaiLog.error("KEventBusSDK", tag, message);
    }

    @Override
    public void i(String tag, String message) {
        KwaiLog.info("KEventBusSDK", tag, message);
    }

    @Override
    public void w(String tag, String message) {
        KwaiLog.warn("KEventBusSDK", tag, message);
    }
}
