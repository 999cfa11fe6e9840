package com.kwai.framework.config.heartbeat;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

/** Sends the heartbeat request of a sign-out (RequestTiming.LOGOUT). */
public final class HeartbeatLogoutTask implements Runnable {
    public static final HeartbeatLogoutTask INSTANCE = new HeartbeatLogoutTask();

    @Override
    public void run() {
        HeartbeatManager.getInstance().request(RequestTiming.LOGOUT);
    }
}
