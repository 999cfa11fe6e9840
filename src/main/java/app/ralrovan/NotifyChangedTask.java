/*
 * Sends onChanged with the current content for every key in a loaded snapshot to all listeners of
 * that key, with no comparison against earlier values. The manager's constructor queues it once
 * after the first load.
 */
package app.ralrovan;

import android.util.Pair;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class NotifyChangedTask implements Runnable {
    public final RalroVanManager manager;
    public final Pair snapshot;

    public NotifyChangedTask(RalroVanManager manager, Pair snapshot) {
        this.manager = manager;
        this.snapshot = snapshot;
    }

    @Override
    public final void run() {
        RalroVanManager manager = this.manager;
        Pair snapshot = this.snapshot;
        Objects.requireNonNull(manager);
        for (Iterator iterator = ((Map) snapshot.second).entrySet().iterator();
            iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry<String, Pair<String, Long>>) iterator.next();
            String configKey = (String) entry.getKey();
            String configValue = (String) ((Pair<String, Long>) entry.getValue()).first;
            // A key with no listeners gets an empty set from getListeners, so nothing is called
            // for it.
            for (ConfigListener configListener : manager.getListeners(configKey)) {
                configListener.onChanged(configKey, configValue);
            }
        }
    }
}
