package com.kwai.framework.config.heartbeat;

import com.google.gson.JsonObject;
import com.kuaishou.gifshow.network.degrade.RequestTiming;

/**
 * Sends the heartbeat (clock) request; each response is posted on the RxBus as a ResponseEvent
 * with the timing of its request. No request values (visibility, follow feed style, cursor, log
 * version) are set, so request sends nothing.
 */
public class HeartbeatManager {

    private static final HeartbeatManager INSTANCE = new HeartbeatManager();

    public static HeartbeatManager getInstance() {
        return INSTANCE;
    }

    public void request(RequestTiming timing) {
    }

    /** A heartbeat response and the timing of the request that produced it. */
    public static class ResponseEvent {
        public final JsonObject response;
        public final RequestTiming timing;

        public ResponseEvent(JsonObject response, RequestTiming timing) {
            this.response = response;
            this.timing = timing;
        }
    }
}
