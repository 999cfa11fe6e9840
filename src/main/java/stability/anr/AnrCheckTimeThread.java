/*
 * Polling thread that, on each tick, stores the last tick time in the monitor's lastCheckTime, at
 * the interval set by config.checkTimeInterval.
 */
package stability.anr;

import anrconfig.AnrConfig;

import com.kwai.performance.stability.crash.monitor.anr.AnrMonitor;

public class AnrCheckTimeThread extends AnrPollingThread {

    public final AnrMonitor monitor;
    public final AnrConfig config;

    public AnrCheckTimeThread(AnrMonitor monitor, AnrConfig config) {
        this.monitor = monitor;
        this.config = config;
        this.setName("AnrCheckTime");
    }

    @Override
    public void onTick(long lastTimeMillis, long deltaMillis) {
        // A value of -1 is skipped, which leaves the previously stored check time in place.
        if (lastTimeMillis != -1) {
            monitor.status.lastCheckTime.update(lastTimeMillis);
        }
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getCheckInterval() {
        return config.checkTimeInterval;
    }

    @Override
    public void onStart() {
    }
}
