/*
 * Routes pay log entries either straight to writeLog or into a pending buffer that is later
 * emitted as one batched record. The single instance from getInstance holds an aggregating flag
 * and the pending list. startAggregation opens a batch, and log buffers entries while a batch is
 * open and the pay config enables aggregate logging. endAggregation closes the batch and can emit
 * the buffered entries as one JSON array. writeLog builds the JSON record and forwards it to
 * PayLogger.reportEshop and Logger2.info, depending on the PayManager switches.
 */
package app.pay2;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import app.payutil.JsonHelper;
import app.payutil.Logger2;

import com.velbeno.gateway.pay.api.PayManager;

import java.util.ArrayList;
import java.util.List;

public class AggregateLogger {
    /**
     * True between startAggregation and endAggregation; log reads it to decide whether to buffer
     * or write at once.
     */
    public boolean aggregating;
    /**
     * Entries buffered during an open batch, kept in arrival order; endAggregation and the
     * fallback branch in log empty it.
     */
    public final List<LogEntry> pending = new ArrayList();

    public AggregateLogger(){
    }

    public static AggregateLogger getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Returns false when the pay config is absent, so a missing config turns off both batching and
     * the Logger2.info copy in writeLog.
     */
    public final boolean isAggregateEnabled(){
        if(PayManager.getInstance().getKwaiPayConfig() == null || !PayManager.getInstance().getKwaiPayConfig().enableAggregateLog()){
            return false;
        }
        return true;
    }

    /**
     * Serializes each pending entry with the shared Gson and emits them together under tag
     * KwaiPaySdk. An empty list writes nothing, any exception is swallowed, and the list is not
     * cleared here.
     */
    public final void flushPending(){
        try {
            JsonArray entries = new JsonArray();
            for(int i = 0; i < pending.size(); i++){
                entries.add(JsonHelper.json.toJsonTree(pending.get(i)));
            }
            if(entries.size() > 0){
                writeLog("KwaiPaySdk", "pay aggregate log", entries);
            }
        } catch (Exception ignored) {
        }
    }

    public final void clearPending(){
        pending.clear();
    }

    /**
     * Starting while a batch is already open first closes that batch with flush, so its entries
     * are emitted instead of being merged into the new batch.
     */
    public void startAggregation(){
        if(aggregating){
            endAggregation(true);
        }
        aggregating = true;
    }

    public void endAggregation(boolean flush){
        aggregating = false;
        // With flush false the buffered entries are dropped; in both cases the list is cleared
        // afterwards.
        if(flush && !pending.isEmpty()){
            flushPending();
        }
        clearPending();
    }

    public void log(LogEntry logEntry){
        // With the key logger switched off, an entry is neither written nor buffered.
        if(!PayManager.getInstance().isEnableKeyLogger()){
            return;
        }
        if(!aggregating){
            writeLog(logEntry.tag, logEntry.msg, logEntry.paramJson);
        } else if(isAggregateEnabled()){
            pending.add(logEntry);
        } else {
            // If aggregation was turned off in the middle of a batch, the entries buffered earlier
            // are emitted first, which keeps the output in order, and then this entry is written
            // on its own.
            if(!pending.isEmpty()){
                flushPending();
                clearPending();
            }
            writeLog(logEntry.tag, logEntry.msg, logEntry.paramJson);
        }
    }

    public final void writeLog(String tag, String msg, JsonElement params){
        try {
            JsonObject json = new JsonObject();
            json.addProperty("business", "KSPaySdk");
            json.addProperty("biz", "pay");
            json.addProperty("keyLogId", "KSPAY_KEY_LOG");
            json.addProperty("msg", msg);
            json.addProperty("tag", tag);
            json.add("params", params);
            // The two outputs have separate gates: reportEshop depends on the key-logger switch
            // and Logger2.info on the aggregate-log config.
            if(PayManager.getInstance().isEnableKeyLogger()){
                PayLogger.reportEshop("CLIENT_KEY_BIZSCENERIO", json.toString());
            }
            if(isAggregateEnabled()){
                Logger2.info(json.toString());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Holder idiom: INSTANCE is built through JVM class initialization the first time getInstance
     * runs.
     */
    public static final class Holder {
        public static final AggregateLogger INSTANCE = new AggregateLogger();
    }
}
