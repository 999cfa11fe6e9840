package app.config.heartbeat;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.config.heartbeat.HeartbeatManager;
import com.velbeno.gifshow.util.rx.RxBus;

import ph2.Consumer;
import pj.i_2;

/**
 * Posts each heartbeat response to the RxBus, tagged with the timing of the request that produced
 * it.
 */
public final class HeartbeatResultPoster implements Consumer<i_2> {
    public final RequestTiming timing;

    public HeartbeatResultPoster(RequestTiming timing) {
        this.timing = timing;
    }

    @Override
    public final void accept(i_2 response) {
        RxBus.INSTANCE.post(new HeartbeatManager.ResponseEvent(response, timing));
    }
}
