package lps.spine;

import com.kwai.logger.KwaiLog;
import com.kwai.logger.lps.SpineScene;

import app.startup2.LogOptFlag;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimerTask;

/**
 * Runs on the monitor's Timer thread every spine interval. It passes the collected scenes to the
 * listener, then removes the passed scenes from the map.
 */
public class LpsSpineTask extends TimerTask {

    @Override
    public void run() {
        final LpsMonitor monitor = this.owner;
        Objects.requireNonNull(monitor);
        final LpsListener lpsListener = KwaiLog.getInstance().lpsListener;
        if (monitor.spines.size() > 0 && lpsListener != null) {
            if (LogOptFlag.logOptFlag != 0) {
                monitor.spines.keySet().toString();
            }
            // The copy leaves the listener with a list that the removal below does not empty.
            final ArrayList<SpineScene> list = new ArrayList<SpineScene>(monitor.spines.values());
            lpsListener.onSpineScenes(monitor.category, list);
            // Only the passed scenes are removed; scenes recorded after the copy stay for the next interval.
            monitor.spines.values().removeAll(list);
        } else {
            // Cleared even when no listener is set, so the map holds at most one interval of scenes.
            monitor.spines.clear();
        }
    }

    public final LpsMonitor owner;

    public LpsSpineTask(final LpsMonitor owner) {
        super();
        this.owner = owner;
    }
}
