/*
 * Lifecycle event consumer that refetches the config when the app comes back from the background
 * after longer than the cache timeout. Stop events record the time, and start events compare
 * against it.
 */
package app.config4;

import android.os.SystemClock;

import event.EventType;

import io.reactivex.functions.Consumer;

public final class ForegroundRefreshConsumer<T> implements Consumer {
    public final SdkConfigManager owner;

    public ForegroundRefreshConsumer(SdkConfigManager manager) {
        this.owner = manager;
    }

    @Override
    public void accept(Object value) {
        EventType event = (EventType) value;
        String type = event.getType();
        int hashCode = type.hashCode();
        // The hash test only narrows the match; equals confirms the exact type string, and any
        // other event type is ignored.
        if (hashCode != -747104798) {
            if (hashCode == -578289054 && type.equals("ON_STOP")) {
                this.owner.lastSyncTime = SystemClock.elapsedRealtime();
            }
        } else if (type.equals("ON_START")) {
            SdkConfigManager manager = this.owner;
            if (manager.autoRefresh && manager.lastSyncTime > 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.owner.lastSyncTime;
                SdkConfigManager manager3 = this.owner;
                if (elapsedRealtime > manager3.cacheTimeout) {
                    manager3.requestSdkConfig();
                    // Setting -1 fails the lastSyncTime > 0 check, so later starts do nothing
                    // until a stop records a new time. Example: a stop at 1000 ms and a start at
                    // 5000 ms with a 3000 ms timeout give 4000 > 3000, which triggers a refresh.
                    this.owner.lastSyncTime = -1;
                }
            }
        }
    }
}
