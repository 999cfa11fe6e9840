/*
 * Handles each load event taken from the event bus on the single load thread. It checks the event
 * in three steps and forwards it to WebViewLoadReporter only when all three pass: the message
 * exists, its event type is non-empty and it has a session. Each failed check logs why the event
 * was dropped and returns.
 */
package app.session;

import android.util.Log;

import java.util.Objects;

import app.session3.ValueResult;
import app.session3.WebViewLoadReporter;

import app.utils.LogUtil2;

import io.reactivex.functions.Consumer;

public final class LoadEventConsumer<T> implements Consumer {
    public static final LoadEventConsumer INSTANCE = new LoadEventConsumer();

    @Override
    public void accept(Object value) {
        ValueResult message = (ValueResult) value;
        WebViewLoadReporter.Companion reporter = WebViewLoadReporter.Companion;
        Objects.requireNonNull(reporter);
        if (message == null) {
            LogUtil2.logWarningTagged("WebViewLoadReporter", "--- reportWebViewLoadEvent, message is null, so return");
        } else {
            String eventType = message.getStringValue();
            boolean isEmpty;
            // Null and "" are treated the same, so an event with an empty type string is dropped
            // exactly like one with no type.
            if (eventType != null && eventType.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (isEmpty) {
                LogUtil2.logWarningTagged("WebViewLoadReporter", "--- reportWebViewLoadEvent, event is null, so return");
            } else {
                if (message.getSession() == null) {
                    LogUtil2.logWarningTagged("WebViewLoadReporter", "--- reportWebViewLoadEvent, session not exist" + "webViewEventType:" + message.getStringValue());
                } else {
                    LogUtil2.logWarningTagged("WebViewLoadReporter", "--- reportWebViewLoadEvent start, webViewEventType:" + message.getStringValue() + ", sessionId:" + message.getSession().getSessionId());

                    // Any exception from the reporter is caught and logged here. If it escaped the
                    // consumer, RxJava would end the subscription and later load events would stop
                    // being handled.
                    try {
                        reporter.reportWebViewLoadEvent(message.getStringValue(), message.longValue, message.getSession(), message.objectValue);
                    } catch (Exception exception) {
                        LogUtil2.logWarningTagged("WebViewLoadReporter", "--- reportWebViewLoadEvent, exception:" + exception + ",  " + Log.getStackTraceString(exception));
                    }

                }
            }
        }
    }
}
