/*
 * Task run for a NetworkMonitor. When the device is offline, it registers a connectivity-change
 * receiver once. It then replaces any earlier foreground lifecycle callback on the current
 * Application and clears the stored foreground flag. It writes the owner's netReceiver and
 * foregroundCallback fields, which are state shared with the monitor. Any throwable is caught and
 * logged, so a failing step skips the rest but never escapes run.
 */
package app.netmonitor;

import android.app.Application;
import android.content.IntentFilter;

import com.kuaishou.dfp.receiver.NetChangeReceiver;
import com.kwai.performance.component.manager.receiver.UniversalReceiver;

import task.Task;
import util.ForegroundLifecycleCallbacks;
import util.LogUtil;
import util.NetUtils;
import util.PrefUtils;

public class NetworkMonitorTask extends Task {
    public final NetworkMonitor owner;

    public NetworkMonitorTask(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            if (!NetUtils.isConnected(this.owner.context)) {
                LogUtil.d("Did need check net");
                // The null check stops repeated offline runs from registering a second receiver.
                if (this.owner.netReceiver == null) {
                    LogUtil.d("register did net!");
                    this.owner.netReceiver = new NetChangeReceiver();
                    this.owner.netReceiver.setEnabled(false);
                    this.owner.netReceiver.registered = true;
                    IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                    NetworkMonitor networkMonitor = this.owner;
                    UniversalReceiver.registerReceiver(networkMonitor.context, networkMonitor.netReceiver, intentFilter);
                }
            }
            // Obtain the current Application through ActivityThread via reflection
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Application application = (Application) cls.getDeclaredMethod("currentApplication").invoke(cls.getDeclaredMethod("currentActivityThread").invoke(null));
            if (application != null) {
                LogUtil.d("did register foreground listener");
                // Removing the previous callback first keeps callbacks from piling up when this
                // task runs more than once.
                if (this.owner.foregroundCallback != null) {
                    application.unregisterActivityLifecycleCallbacks(this.owner.foregroundCallback);
                }
                this.owner.foregroundCallback = new ForegroundLifecycleCallbacks(application, 3);
                application.registerActivityLifecycleCallbacks(this.owner.foregroundCallback);
            }
            // Cleared on every pass that reaches here, even when no Application was found.
            PrefUtils.putBoolean(this.owner.context, NetworkMonitor.FOREGROUND_KEY, false);
        } catch (Throwable th) {
            LogUtil.error(th);
        }
    }
}
