package com.kwai.evmero.reporter;

import callback.ResultCallback;

import com.kuaishou.android.vader.config.LogResponse;
import com.kuaishou.protobuf.log.nano.ClientLog;

/**
 * The answer to one batch upload: the reporter may send again, and the store drops the uploaded
 * events or, on a failure, makes each of them wait for the next upload.
 */
public final class BatchUploadCallback implements ResultCallback<LogResponse> {
    public final EventBatchReporter reporter;
    public final ClientLog.ReportEvent[] events;

    public BatchUploadCallback(EventBatchReporter reporter, ClientLog.ReportEvent[] events) {
        this.reporter = reporter;
        this.events = events;
    }

    @Override
    public void onSuccess(LogResponse response) {
        EventBatchReporter.getSendingFlag(reporter).set(false);
        EventBatchReporter.getEventStore(reporter).onEventsUploaded(events);
    }

    @Override
    public void onError(Throwable error) {
        EventBatchReporter.getSendingFlag(reporter).set(false);
        for (ClientLog.ReportEvent event : events) {
            EventBatchReporter.getEventStore(reporter).onEventUploadFailed(event.clientIncrementId);
        }
    }
}
