/*
 * Carries a view's new content size to JavaScript. It keeps width and height in pixels and
 * converts them to density-independent units only when it is dispatched.
 */
package app.rn.view;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.events.Event;

public class ContentSizeEvent extends Event<ContentSizeEvent> {
    public final int height;
    public final int width;

    public ContentSizeEvent(int viewTag, int width, int height) {
        super(viewTag);
        this.width = width;
        this.height = height;
    }

    @Override
    public void dispatch(RCTEventEmitter emitter) {
        WritableMap map = Arguments.createMap();
        // Both values are sent as doubles in dp. For example, 300 px at density 2 becomes 150.0.
        map.putDouble("width", PixelUtil.toDIPFromPixel(this.width));
        map.putDouble("height", PixelUtil.toDIPFromPixel(this.height));
        // The event name sent here is the same one that getEventName returns.
        emitter.receiveEvent(getViewTag(), "topContentSizeChange", map);
    }

    @Override
    public String getEventName() {
        return "topContentSizeChange";
    }
}
