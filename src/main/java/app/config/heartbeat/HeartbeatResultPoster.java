/*
 * An RxJava Consumer that republishes each heartbeat JSON response on the app-wide RxBus as a
 * ResponseEvent, paired with the RequestTiming given at construction.
 */
package app.config.heartbeat;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.config.heartbeat.HeartbeatManager;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.functions.Consumer;
import com.google.gson.JsonObject;

public final class HeartbeatResultPoster implements Consumer<JsonObject> {
    public final RequestTiming timing;

    public HeartbeatResultPoster(RequestTiming timing) {
        this.timing = timing;
    }

    @Override
    public final void accept(JsonObject response) {
        RxBus.INSTANCE.post(new HeartbeatManager.ResponseEvent(response, timing));
    }
}
