/*
 * React Native event for the view tag passed to the constructor, dispatched under the name held in
 * EVENT_NAME.
 */
package app.react;

import com.facebook.react.uimanager.events.RCTEventEmitter;

import com.facebook.react.uimanager.events.Event;

public class RequestCloseEvent extends Event<RequestCloseEvent> {
    private static final String EVENT_NAME = "topRequestClose";
    
    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
    
    public RequestCloseEvent(int i) {
        super(i);
    }
    
    @Override
    public void dispatch(RCTEventEmitter rCTEventEmitter) {
        // No payload is sent; using the same constant as getEventName keeps the reported and
        // dispatched names from drifting apart.
        rCTEventEmitter.receiveEvent(getViewTag(), EVENT_NAME, null);
    }
}
