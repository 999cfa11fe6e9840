/*
 * Lets a parser read parse state and a context, and send data or event callbacks tagged with a
 * parser name.
 */
package kds.richtext;

import android.content.Context;

import com.facebook.react.bridge.WritableMap;

public interface ParserHost {
    ParserState getState();
    Context getContext();
    void sendDataEvent(String parserName, WritableMap writableMap);
    void sendEventCallback(String parserName, WritableMap writableMap);
}
