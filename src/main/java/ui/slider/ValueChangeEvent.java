/*
 * React Native event that reports a slider value to JavaScript as "topChange", with the value and
 * whether the user caused it.
 */
package ui.slider;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import com.facebook.react.uimanager.events.Event;

public class ValueChangeEvent extends Event<ValueChangeEvent> {

    public final double value;
    public final boolean fromUser;

    public ValueChangeEvent(int id, double value, boolean fromUser) {
        super(id);
        this.value = value;
        this.fromUser = fromUser;
    }

    @Override
    public String getEventName() {
        return "topChange";
    }

    @Override
    public short getCoalescingKey() {
        // Every instance returns the same key, so nothing tells one of these events apart from
        // another on the same view when events are coalesced.
        return 0;
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        // The payload holds the view tag as "target", the value and fromUser, and is sent under
        // the same "topChange" name that getEventName returns.
        int viewTag = getViewTag();
        WritableMap map = Arguments.createMap();
        map.putInt("target", getViewTag());
        map.putDouble("value", value);
        map.putBoolean("fromUser", fromUser);
        rctEventEmitter.receiveEvent(viewTag, "topChange", map);
    }
}
