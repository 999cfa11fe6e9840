/*
 * React Native event dispatched for the view tag given to the constructor, under the name topShow,
 * with no payload.
 */
package app.react;

import com.facebook.react.uimanager.events.RCTEventEmitter;

import com.facebook.react.uimanager.events.Event;

public class ShowEvent extends Event<ShowEvent> {
    
    @Override
    public String getEventName() {
        return "topShow";
    }
    
    public ShowEvent(int i) {
        super(i);
    }
    
    @Override
    public void dispatch(RCTEventEmitter rCTEventEmitter) {
        // This literal must match the one in getEventName, since nothing in the code ties the two
        // together.
        rCTEventEmitter.receiveEvent(getViewTag(), "topShow", null);
    }
}
