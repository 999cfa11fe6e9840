/*
 * Reloads stored configs into the manager when the given global hash differs from the manager's
 * current one, then queues a diff of old against new entries. A matching hash means nothing is
 * read or notified.
 */
package app.ralrovan;

import android.util.Pair;

import com.kwai.chat.kwailink.log.LinkLog;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.Map;

public final class GlobalHashReloadTask implements Runnable {
    public final RalroVanManager manager;
    public final long globalHash;

    public GlobalHashReloadTask(RalroVanManager manager, long globalHash) {
        this.manager = manager;
        this.globalHash = globalHash;
    }

    @Override
    public final void run() {
        RalroVanManager manager = this.manager;
        long globalHash = this.globalHash;
        if (globalHash != manager.globalHash) {
            long oldGlobalHash = manager.globalHash;
            // The previous map is captured before the swap so DiffNotifyTask can compare it with
            // the new snapshot; that task then removes keys from it.
            Map<String, Pair<String, Long>> oldConfigs = manager.configs;
            Pair<Long, Map<String, Pair<String, Long>>> snapshot = manager.loadConfigs();
            // The manager takes the hash read from storage, not the one this task was built with.
            manager.globalHash = snapshot.first;
            manager.configs = snapshot.second;
            LinkLog.info("RalroVanMain", "reload, oldGlobalHash=" + oldGlobalHash + ", newGlobalHash=" + globalHash);
            ExecutorHooker.onExecute(manager.getScheduler(), new DiffNotifyTask(manager, snapshot, oldConfigs));
        }
    }
}
