/*
 * Compares a freshly loaded config snapshot with the previous key-to-(content, hash) map and tells
 * listeners what differs. Entries are matched by key and compared only by hash. A key that is new
 * or has a changed hash gets onChanged with the new content. A key found only in the old map gets
 * onRemoved. The map passed in as oldConfigs is emptied of every key it shares with the new
 * snapshot.
 */
package app.ralrovan;

import android.util.Pair;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class DiffNotifyTask implements Runnable {
    public final RalroVanManager manager;
    public final Pair newSnapshot;
    public final Map oldConfigs;

    public DiffNotifyTask(RalroVanManager manager, Pair newSnapshot, Map oldConfigs) {
        this.manager = manager;
        this.newSnapshot = newSnapshot;
        this.oldConfigs = oldConfigs;
    }

    @Override
    public final void run() {
        RalroVanManager manager = this.manager;
        Pair newSnapshot = this.newSnapshot;
        Map oldConfigs = this.oldConfigs;
        Objects.requireNonNull(manager);
        for (Iterator iter = ((Map) newSnapshot.second).entrySet().iterator();
            iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry<String, Pair<String, Long>>) iter.next();
            String configKey = (String) entry.getKey();
            String configValue = (String) ((Pair<String, Long>) entry.getValue()).first;
            Long configHash = (Long) ((Pair) entry.getValue()).second;
            // Removing the entry, rather than only reading it, marks the key as seen, so after
            // this loop oldConfigs holds only keys missing from the new snapshot. Example: old
            // {a:(x,1), b:(y,2)} and new {a:(x,1), c:(z,3)}: a is skipped, c is reported as
            // changed, and b is left behind.
            Pair<String, Long> oldConfig = (Pair<String, Long>) oldConfigs.remove(configKey);
            if (oldConfig != null && ((Long) oldConfig.second).equals(configHash)) {
                continue;
            }
            for (ConfigListener configListener : manager.getListeners(configKey)) {
                configListener.onChanged(configKey, configValue);
            }
        }
        // Each leftover key is absent from the new snapshot, so every listener for it gets
        // onRemoved.
        for (Iterator iter2 = oldConfigs.entrySet().iterator(); iter2.hasNext(); ) {
            String configKey2 = (String) ((Map.Entry<String, Pair<String, Long>>) iter2.next()).getKey();
            for (ConfigListener configListener2 : manager.getListeners(configKey2)) {
                configListener2.onRemoved(configKey2);
            }
        }
    }
}
