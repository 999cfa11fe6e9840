package funneltask;

import android.util.Pair;

import com.velbeno.gifshow.valmedex.funnel.Funnel;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;

import java.io.IOException;
import java.util.List;

/**
 * Saves the active funnels' records, each to its file in this launch's folder, off the main
 * thread, so that a launch that dies leaves them for the next one. A record that fails to save
 * stays unsaved.
 */
public final class PersistFunnelsTask implements Runnable {
    public final FunnelManager manager;
    public final List<Pair<FunnelManager.FunnelRecord, Funnel>> entries;

    public PersistFunnelsTask(FunnelManager manager, List<Pair<FunnelManager.FunnelRecord, Funnel>> entries) {
        this.manager = manager;
        this.entries = entries;
    }

    @Override
    public void run() {
        for (Pair<FunnelManager.FunnelRecord, Funnel> entry : entries) {
            // A funnel finished or discarded since the flush is not saved again.
            if (manager.recordsByFunnel.get(entry.second) != entry.first) {
                continue;
            }
            try {
                manager.storage.save(entry.first, entry.second);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
