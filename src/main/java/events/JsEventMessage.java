package events;

/**
 * A page's event (postJsEvent, reportLog), posted on the EventBus for whoever listens: its type,
 * data and the callback or sub-business it came with.
 */
public class JsEventMessage {
    public String mType;
    public String mData;
    public String mCallback;
}
