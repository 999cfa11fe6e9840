/*
 * Runnable that asks the HeartbeatManager singleton for one heartbeat request, tagged COLD_START
 * while the module's coldStart flag is set and ON_FOREGROUND otherwise.
 */
package app.config.heartbeat;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.config.heartbeat.HeartbeatInitModule;
import com.kwai.framework.config.heartbeat.HeartbeatManager;

import java.util.Objects;

public final class HeartbeatStartTask implements Runnable {
    public final HeartbeatInitModule module;

    public HeartbeatStartTask(HeartbeatInitModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        HeartbeatInitModule module = this.module;
        int n = HeartbeatInitModule.sStartCount;
        Objects.requireNonNull(module);
        HeartbeatManager heartbeat = HeartbeatManager.getInstance();
        RequestTiming timing;
        // 首次请求视为冷启动，之后都按回到前台处理
        if (module.coldStart) {
            // Cleared before the request, so later runs on this module report a foreground return
            // unless the flag is set again.
            module.coldStart = false;
            timing = RequestTiming.COLD_START;
        } else {
            timing = RequestTiming.ON_FOREGROUND;
        }
        heartbeat.request(timing);
    }
}
