/*
 * A single shared Runnable sorts FunnelManager.recordsByFunnel entries into (record, funnel) pairs
 * to end and pairs to persist. It then hands each non-empty list to FunnelManager.postTask, as an
 * EndFunnelsTask or a PersistFunnelsTask. Entries being ended are dropped from the map during the
 * same scan, so a later run does not see them again. ValmeDexFunnelInitModule posts this instance
 * on the main looper 200 ms after the app comes to the foreground.
 */
package com.velbeno.gifshow.valmedex;

import android.util.Pair;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.funnel.EntryComparator;
import com.velbeno.gifshow.valmedex.funnel.Funnel;
import com.velbeno.gifshow.valmedex.funnel.FunnelLifecycle;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import funneltask.EndFunnelsTask;
import funneltask.PersistFunnelsTask;

/**
 * Inactive AutoEnd funnels are ended and removed from recordsByFunnel, and active ones are persisted.
 * Inactive ManualEnd funnels are left as they are.
 */
public final class FunnelFlushTask implements Runnable {

    /**
     * One instance is shared so that the init module can post it and later remove that same object
     * from its handler.
     */
    public static final FunnelFlushTask INSTANCE =
        new FunnelFlushTask();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, FunnelFlushTask.class, "1")) {
            return;
        }
        FunnelManager funnelManager = FunnelManager.getInstance();
        // A true result from PatchProxy here skips the whole scan, including both posts.
        if (!PatchProxy.applyVoid(funnelManager, FunnelManager.class, "13")) {
            LinkedList list = new LinkedList();
            LinkedList list2 = new LinkedList();
            // Entries are removed through the iterator, which is the supported way to drop map
            // entries while iterating over them.
            Iterator<Map.Entry<Funnel, FunnelManager.FunnelRecord>> iterator = funnelManager.recordsByFunnel.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Funnel, FunnelManager.FunnelRecord> next = iterator.next();
                Funnel funnel = next.getKey();
                FunnelManager.FunnelRecord record = next.getValue();
                if (record.active) {
                    list2.add(new Pair(record, funnel));
                } else {
                    // Any lifecycle other than AutoEnd leaves an inactive entry in the map and
                    // puts it in neither list.
                    if (funnel.getLifecycle() == FunnelLifecycle.AutoEnd) {
                        list.add(new Pair(record, funnel));
                        iterator.remove();
                    }
                }
            }
            // Keep at most 50 active funnels
            if (list2.size() > 50) {
                // Records are dropped from the head in comparator order, so 53 active records lose
                // the first 3. recordsByFunnel itself keeps all of them.
                Collections.sort(list2, new EntryComparator(funnelManager));
                while (list2.size() > 50) {
                    list2.removeFirst();
                }
            }
            // x ^ true equals !x, so each task is posted only for a non-empty list.
            if (list.isEmpty() ^ true) {
                FunnelManager.postTask(new EndFunnelsTask(funnelManager, list), false);
            }
            if (list2.isEmpty() ^ true) {
                // list2 holds at most 50 pairs by this point.
                if (!PatchProxy.applyVoidOneRefs(list2, funnelManager, FunnelManager.class, "15")) {
                    FunnelManager.postTask(new PersistFunnelsTask(funnelManager, list2), true);
                }
            }
        }
    }
}
