// Stands in for the usage-log SDK's receiving end (logservice), which is not here: the log
// service's one manager, with its thread, its store of events waiting for upload (the app's
// storage.EventStore) and its log control; a written event gets the next increment id and waits in
// the store.
package logservice;

import android.content.Context;
import android.os.Handler;

import com.kuaishou.protobuf.log.nano.ClientLog;

import logging.Logger;

import storage.EventStore;

public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public Context context;
    public Handler handler;
    public volatile boolean ready;
    public Logger logger;
    public String logControlConfig;
    private EventStore store;
    private final LogControl logControl = new LogControl();
    private long nextIncrementId = 1;

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void prepare() {
        if (store == null) {
            store = new EventStore();
        }
    }

    public synchronized EventStore getLogStorage() {
        prepare();
        return store;
    }

    public LogControl getLogControl() {
        return logControl;
    }

    public synchronized void writeLog(ClientLog.ReportEvent event, int eventType) {
        event.clientIncrementId = nextIncrementId++;
        getLogStorage().saveEvents(new ClientLog.ReportEvent[]{event}, EventStore.STATE_WAITING);
    }
}
