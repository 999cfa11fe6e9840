package com.kwai.framework.config.heartbeat;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

/** Sends the heartbeat request of a sign-in (RequestTiming.LOGIN). */
public final class HeartbeatLoginTask implements Runnable {
    public static final HeartbeatLoginTask INSTANCE = new HeartbeatLoginTask();

    @Override
    public void run() {
        HeartbeatManager.getInstance().request(RequestTiming.LOGIN);
    }
}
