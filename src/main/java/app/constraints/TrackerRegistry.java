/*
 * Builds one tracker each for battery, storage, network state and system constraints from the
 * application context and a shared TaskExecutor, and keeps one process-wide registry. getInstance
 * creates the registry on its first call and returns that same object afterwards, so the context
 * and executor passed on later calls are ignored.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * 所有 Tracker 的注册器。
 *
 */
public class TrackerRegistry {

    public static TrackerRegistry sInstance;
    public BatteryTracker batteryTracker;
    public StorageTracker storageTracker;
    public NetworkStateTracker networkTracker;
    public SystemTracker systemTracker;

    public TrackerRegistry(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        // Every tracker gets the application context rather than the caller's context, so the
        // registry does not keep a shorter-lived context alive.
        Context appContext = context.getApplicationContext();
        batteryTracker = new BatteryTracker(appContext, taskExecutor);
        storageTracker = new StorageTracker(appContext, taskExecutor);
        networkTracker = new NetworkStateTracker(appContext, taskExecutor);
        systemTracker = new SystemTracker(appContext, taskExecutor);
    }

    @NonNull
    public BatteryTracker getBatteryTracker() {
        return batteryTracker;
    }

    @NonNull
    public StorageTracker getStorageTracker() {
        return storageTracker;
    }

    @NonNull
    public NetworkStateTracker getNetworkTracker() {
        return networkTracker;
    }

    @NonNull
    public SystemTracker getSystemTracker() {
        return systemTracker;
    }

    @NonNull
    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
        if (sInstance == null) {
            sInstance = new TrackerRegistry(context, taskExecutor);
        }
        return sInstance;
    }
}
