/*
 * Sends a batch of report events while allowing at most one send to start at a time. reportBatch
 * drops empty input and waits until there are at least 500 events unless told to send now. It then
 * claims the shared sending flag, saves the events to the event store, wraps them in a
 * BatchReportEvent and passes it to ExifSegmentIdentifier's sendRequest with a
 * BatchUploadCallback. If saving or sending throws, the flag is cleared again. The reporter is a
 * lazily built singleton that takes its context and store from LogManager, and ReportCallback
 * updates the store after an upload succeeds or fails.
 */
package com.kwai.evmero.reporter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.config.LogResponse;
import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kwai.evmero.Evmero;

import callback.ResultCallback;
import appconfig.AppConfigHolder;
import com.kwai.middleware.azeroth.ErrorReporter;
import storage.EventStore;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import logservice.LogManager;
import logservice.ReporterCallback;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 日志上报
 */
public class EventBatchReporter {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Ten seconds converted to milliseconds, that is 10000.
     */
    public static final long TIMEOUT_MS = TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS);

    public Context context;
    public EventStore eventStore;
    /**
     * True from the moment reportBatch claims it until something clears it; compareAndSet in
     * reportBatch lets only one caller through at a time.
     */
    public final AtomicBoolean sending = new AtomicBoolean(false);
    public final ErrorReporter errorReporter;
    /** Told of the reporter's work by the log service that set it up. */
    public ReporterCallback callback;
    /**
     * A single-thread executor wrapped as a Scheduler, so work scheduled on it runs one task at a
     * time, in submission order.
     */
    private final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    private static volatile EventBatchReporter instance;

    /** The reporter of the log service's store, made on first use. */
    public static EventBatchReporter getInstance() {
        // Double-checked locking: instance is volatile, so other threads see a fully built
        // reporter. LogManager must already hold its context and storage at the first call.
        if (instance == null) {
            synchronized (EventBatchReporter.class) {
                if (instance == null) {
                    LogManager logManager = LogManager.getInstance();
                    instance = new EventBatchReporter(logManager.context, logManager.getLogStorage());
                }
            }
        }
        return instance;
    }

    /** The one thread the reporter's timed work runs on. */
    public Scheduler getScheduler() {
        return scheduler;
    }

    public void onError(Throwable error) {
        errorReporter.report(error);
    }

    public static AtomicBoolean getSendingFlag(EventBatchReporter reporter) {
        return reporter.sending;
    }

    public static EventStore getEventStore(EventBatchReporter reporter) {
        return reporter.eventStore;
    }

    public EventBatchReporter(Context context, EventStore eventStore) {
        this.context = context;
        this.eventStore = eventStore;
        // The error reporter is read once here, so the Evmero config must be set before the
        // reporter is first built.
        errorReporter = Evmero.getInstance().getConfig().getErrorReporter();
    }

    /**
     * 日志上报
     * @param events 待上报事件列表
     * @param immediate 是否立即触发上报
     */
    @SuppressLint("CheckResult")
    public final void reportBatch(ClientLog.ReportEvent[] events, boolean immediate) {
        // 1. 没有数据，则返回
        if (events.length == 0) {
            return;
        }
        // 2. 如果数据未达到发送上限，并且不要求立即上报，则返回
        if (events.length < 500 && !immediate) {
            return;
        }
        // 3. 如果有上报任务正在执行，则返回
        if (!sending.compareAndSet(false, true)) {
            return;
        }
        try {
            // The events are stored before the request is made, so the store already holds them if
            // the send throws.
            eventStore.saveEvents(events, 1);
            // 4. 执行上传
            ClientLog.BatchReportEvent batch = new ClientLog.BatchReportEvent();
            batch.event = events;
            // The request goes on the NORMAL channel, and the reply is parsed as LogResponse; the
            // callback gets this reporter and the same events.
            ExifSegmentIdentifier.getInstance().sendRequest(Channel.NORMAL, batch, null, LogResponse.class,
                    new BatchUploadCallback(this, events));
        } catch (Throwable e) {
            // Clearing the flag lets a later reportBatch try again. IOExceptions are not forwarded
            // to the error reporter but other throwables are, and in debug mode every failure is
            // logged.
            sending.set(false);
            if (!(e instanceof IOException)) {
                errorReporter.report(e);
            }

            AppConfigHolder appConfigHolder = AppConfigHolder.INSTANCE;
            if (appConfigHolder.isDebugMode()) {
                appConfigHolder.getLogger().e("Evmero", "", e);
            }
        }
    }

    /**
     * On success, marks all of its events as uploaded in the store in one call; on error, marks
     * each event as failed by its clientIncrementId.
     */
    public class ReportCallback<T> implements ResultCallback<T> {
        public ClientLog.ReportEvent[] events;

        public ReportCallback(ClientLog.ReportEvent[] events) {
            this.events = events;
        }

        @Override
        public void onSuccess(T t) {
            getEventStore(EventBatchReporter.this).onEventsUploaded(events);
        }

        @Override
        public void onError(Throwable throwable) {
            for (ClientLog.ReportEvent reportEvent : events) {
                long id = reportEvent.clientIncrementId;
                eventStore.onEventUploadFailed(id);
            }
        }
    }
}
