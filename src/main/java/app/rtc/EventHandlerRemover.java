/*
 * A HandlerList action that reports whatever it is applied to as a removed engine event handler,
 * under the id given at construction.
 */
package app.rtc;

import com.kwai.video.krtc.rtcengine.IRtcEngineEventHandler;
import com.kwai.video.krtc.rtcengine.internal.HandlerEvents;
import com.kwai.video.krtc.rtcengine.internal.HandlerList;

public final class EventHandlerRemover implements HandlerList.HandlerAction {

    public final int handlerId;

    // The second argument is accepted but not used.
    public EventHandlerRemover(int id, int extra) {
        this.handlerId =id;
    }

    @Override
    public final void apply(Object o) {
        // The element is cast to IRtcEngineEventHandler, so applying this to any other object
        // throws ClassCastException; the middle argument is fixed at zero.
        HandlerEvents.notifyRemoved(handlerId, 0, (IRtcEngineEventHandler) o);
    }

}
