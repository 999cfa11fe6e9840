package com.kwai.evmero.reporter;

import android.content.Context;

import callback.ResultCallback;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.protobuf.log.nano.ClientLog;

import java.io.IOException;

import storage.EventStore;

/**
 * The usage log's upload of its stored events: once the log service is up it runs after
 * INITIAL_DELAY and hands the events waiting in the store to the batch reporter; sendRequest sends
 * a batch to the log server. No log server endpoint is set, so a request fails with an
 * IOException and its events wait in the store.
 */
public final class ExifSegmentIdentifier implements Runnable {
    public static final long INITIAL_DELAY = 10_000L;

    private static volatile ExifSegmentIdentifier instance;

    public final Context context;
    public final EventStore store;

    public ExifSegmentIdentifier(Context context, EventStore store) {
        this.context = context;
        this.store = store;
        instance = this;
    }

    /** The upload the log service set up last. */
    public static ExifSegmentIdentifier getInstance() {
        return instance;
    }

    @Override
    public void run() {
        EventBatchReporter.getInstance().reportBatch(store.getWaitingEvents(), false);
    }

    public <T> void sendRequest(Channel channel, ClientLog.BatchReportEvent batch, Object extra, Class<T> responseType,
            ResultCallback<T> callback) {
        callback.onError(new IOException("no log server to send " + batch.event.length + " events to"));
    }
}
