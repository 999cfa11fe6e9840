/*
 * Gives components a Context and lets them register and unregister lifecycle listeners.
 * handleEvent takes an event given as JSON and returns a BridgeResponse. Other calls fill a
 * ParseResult or ExtraInfo by key, report errors, log events with parameters, and read and write
 * boolean switches and flags by key.
 */
package app.core;

import android.content.Context;

import bridge.BridgeResponse;

import app.event2.EventWrapper;
import app.event2.LifecycleEvent;

import java.util.Map;

public interface ZenlaDex {

    void registerListener(LifecycleEvent lifecycleEvent);

    void unregisterListener(EventWrapper wrapper);

    BridgeResponse handleEvent(
            String name,
            String domain,
            boolean isComponentInstallSource,
            String eventJson
    );

    boolean fillParseResult(String key, ParseResult result);

    Context getContext();

    boolean fillExtraInfo(String key, ExtraInfo extraInfo);

    void reportError(Throwable t);

    boolean isSwitchOn(String key);

    void setSwitch(String key, boolean value);

    boolean getFlag(String key);

    void logEvent(String key, Map<String, Object> params);

    void setFlag(String key, boolean value);
}
