package com.velbeno.gifshow.valmedex.funnel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonObject;

import app.evmero.report.EvmeroLogger;

/**
 * Keeps the funnels in progress: getFunnel hands out the one funnel of a class and key, begin
 * opens its record, and the funnel's finish or discard (in Funnel) closes it. A finished funnel is
 * reported under its name with its params and how long it ran.
 */
public final class FunnelManager {

    private static final FunnelManager INSTANCE = new FunnelManager();
    private static final ExecutorService TASKS = Executors.newSingleThreadExecutor();

    /**
     * A funnel's record: when it began and, once saved, the file that holds it. A record begun in
     * this process is active; one restored from an earlier launch's file is not.
     */
    public static final class FunnelRecord {
        public final long timestamp;
        public boolean active;
        public boolean persisted;
        public String dirName;
        public String fileName;
        public WeakReference<RecordBinding> bindingRef;

        public FunnelRecord(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /** What a record is tied to; cleared when the record is discarded. */
    public static final class RecordBinding {
        public Object callback;
        public Object owner;
    }

    public final Map<Funnel, FunnelRecord> recordsByFunnel = new ConcurrentHashMap<>();
    public final List<FunnelRecord> records = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Funnel> funnels = new HashMap<>();
    public File funnelDir;
    /** When this launch's funnels were set up; names the folder their records are saved in. */
    public long startTime;
    /** True until the funnel init module's onInit has run. */
    public volatile boolean pendingInit = true;
    /** Set once the first sign-in of the process has queued its upload. */
    public boolean loginSynced;
    public final FunnelStorage storage = new FunnelStorage(this);

    public static FunnelManager getInstance() {
        return INSTANCE;
    }

    /** Tasks run one after another off the calling thread. */
    public static void postTask(Runnable task, boolean persist) {
        TASKS.execute(task);
    }

    /** The one funnel of this class and key, made with its no-arg constructor on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Funnel> T getFunnel(Class<T> clazz, String key) {
        String id = clazz.getName() + "#" + key;
        Funnel funnel = funnels.get(id);
        if (funnel == null) {
            try {
                funnel = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create funnel " + clazz.getName(), e);
            }
            funnels.put(id, funnel);
        }
        return (T) funnel;
    }

    /** Opens a new record for the funnel; a record still open for it is replaced. */
    public void begin(Funnel funnel) {
        FunnelRecord record = new FunnelRecord(System.currentTimeMillis());
        record.active = true;
        FunnelRecord old = recordsByFunnel.put(funnel, record);
        if (old != null) {
            records.remove(old);
        }
        records.add(record);
    }

    public File getRecordFile(String dirName, String fileName) {
        return new File(new File(funnelDir, dirName), fileName);
    }

    /** The funnel's params plus its name and duration; null when the funnel is not reported. */
    public JsonObject buildParams(Funnel funnel, FunnelRecord record) {
        if (!funnel.isReportable()) {
            return null;
        }
        JsonObject funnelParams = funnel.getParams();
        JsonObject params = funnelParams == null ? new JsonObject() : funnelParams.deepCopy();
        params.addProperty("funnelName", funnel.getName());
        params.addProperty("duration", System.currentTimeMillis() - record.timestamp);
        return params;
    }

    public void report(FunnelRecord record, Funnel funnel, JsonObject params, boolean finished) {
        EvmeroLogger.reportEventParams(funnel.getName(), params);
        funnel.onResult(params, finished ? 0 : -1);
    }
}
