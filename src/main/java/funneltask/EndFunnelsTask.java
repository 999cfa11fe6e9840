/*
 * Walks the given pairs in list order. For each pair it takes the record out of the manager's
 * records, asks the manager for the funnel's params, reports them if there are any, and deletes
 * the record's saved file if it was persisted.
 */
package funneltask;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.valmedex.funnel.Funnel;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;

import java.util.List;

/**
 * Ends funnels that were left open: each is reported as unfinished, its record dropped and its
 * saved file deleted.
 */
public final class EndFunnelsTask implements Runnable {
    public final FunnelManager manager;
    public final List<Pair<FunnelManager.FunnelRecord, Funnel>> entries;

    public EndFunnelsTask(FunnelManager manager, List<Pair<FunnelManager.FunnelRecord, Funnel>> entries) {
        this.manager = manager;
        this.entries = entries;
    }

    @Override
    public void run() {
        for (Pair<FunnelManager.FunnelRecord, Funnel> entry : entries) {
            FunnelManager.FunnelRecord record = entry.first;
            Funnel funnel = entry.second;
            manager.records.remove(record);
            JsonObject params = manager.buildParams(funnel, record);
            // A null from buildParams skips only the report. The record is still dropped and its
            // file still deleted, so a funnel with no params leaves nothing behind.
            if (params != null) {
                manager.report(record, funnel, params, false);
            }
            if (record.persisted) {
                manager.getRecordFile(record.dirName, record.fileName).delete();
            }
        }
    }
}
