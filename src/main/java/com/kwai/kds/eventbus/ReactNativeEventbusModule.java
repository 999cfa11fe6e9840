/*
 * Lets React Native JavaScript use an event bus under the name EventBus: subscribe and unSubscribe
 * take a key and a listener id, and sendEvent posts a JSON payload under a key. The module keeps a
 * map from key to listener ids and registers one shared callback with the bus for a key only when
 * that key gets its first listener. It drops the bus registration when the key has no listener
 * left. Events reaching the callback go to each listener id stored for the event's tag through
 * notifyJS, which calls the JS function EventBus.notifyListener. When the catalyst instance is
 * destroyed, the map is cleared and the callback is unsubscribed.
 */
package com.kwai.kds.eventbus;

import androidx.collection.ArraySet;

import app.eventbus.EventBusApi;
import app.eventbus.EventCallback;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.kwai.platform.keventbus.KEventBus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Log2;

import com.facebook.react.module.annotations.ReactModule;

import kotlin.LazyKt;
import kotlin.Lazy;

@Metadata
@ReactModule(name = "EventBus")
public final class ReactNativeEventbusModule extends ReactContextBaseJavaModule {

    public static final Companion Companion = new Companion();
    /**
     * Holds the client until getEventClient first asks for it, then returns that same client each
     * time.
     */
    public final Lazy eventClient$delegate = LazyKt.lazy(EventClientFactory.INSTANCE);
    /**
     * Map from key to listener ids, created on first getListenerIdMap call; subscribe fills it
     * with ArraySet values.
     */
    public final Lazy listenerIdMap$delegate = LazyKt.lazy(ListenerIdMapFactory.INSTANCE);
    // Forwards each received event to every JS listener registered for the event's key
    public final EventCallback<KEventBus.TaggedEvent<JSONObject>> eventBusCallback = new EventCallback<KEventBus.TaggedEvent<JSONObject>>() {
        @Override
        public void onEvent(@NotNull KEventBus.TaggedEvent<JSONObject> t) {
            Log2.log("KdsEventBus", "onReceiveEvent: " + t.getEvent().toString());
            // Listener ids are looked up by the event's tag; a tag with no entry makes the event
            // go nowhere.
            Set<String> listenerIdSet = getListenerIdMap().get(t.getTag());
            if (listenerIdSet != null) {
                for (String listenerId : listenerIdSet) {
                    // The payload reaches JS as JSON text, not as a map.
                    notifyJS(listenerId, t.getEvent().toString());
                }
            }
        }
    };

    public ReactNativeEventbusModule(@NotNull ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    @NotNull
    public String getName() {
        // Same name as in @ReactModule and in the module info provider.
        return "EventBus";
    }

    public final EventBusApi getEventClient() {
        return (EventBusApi) this.eventClient$delegate.getValue();
    }

    public final HashMap<String, Set<String>> getListenerIdMap() {
        return (HashMap) this.listenerIdMap$delegate.getValue();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        Log2.log("KdsEventBus", "clear All");
        // The map is emptied first, then one unsubscribeCallback call detaches the shared callback
        // from the bus.
        getListenerIdMap().clear();
        getEventClient().unsubscribeCallback(this.eventBusCallback);
        super.onCatalystInstanceDestroy();
    }

    @ReactMethod
    public final void sendEvent(@NotNull String key, @NotNull String eventValue) throws JSONException {
        // The JSONObject constructor throws JSONException on text that is not a JSON object, such
        // as "[1]", and then nothing is posted.
        getEventClient().postNamed(key, new JSONObject(eventValue));
    }

    public final void notifyJS(String listenerId, Object data) {
        Log2.log("KdsEventBus", "notifyJS: " + listenerId);
        // Events are sent only while a catalyst instance is active; otherwise they are logged and
        // dropped.
        if (getReactApplicationContext().hasActiveCatalystInstance()) {
            ReactContext reactApplicationContext = getReactApplicationContext();
            CatalystInstance catalystInstance = reactApplicationContext.getCatalystInstance();
            if (catalystInstance != null) {
                // Arguments.fromJavaArgs packs the id and data into a native array for the call
                // notifyListener(listenerId, data).
                catalystInstance.callFunction("EventBus", "notifyListener", Arguments.fromJavaArgs(new Object[]{listenerId, data}));
                return;
            }
            return;
        }
        Log2.log("ReactNativeEventBus", "notifyJS error: CatalystInstance has destroyed");
    }

    @ReactMethod
    public final void unSubscribe(@NotNull String key, @NotNull String listenerId) {
        // Removing an unknown id, or an id under an unknown key, changes nothing.
        Set set = (Set) getListenerIdMap().get(key);
        if (set != null) {
            set.remove(listenerId);
        }
        // Example: with ids {a, b}, unSubscribe(a) leaves {b} and the bus stays subscribed;
        // unSubscribe(b) empties the set, which triggers unsubscribeNamed. The empty set stays in
        // the map.
        Collection set2 = (Set) getListenerIdMap().get(key);
        // Drop the bus subscription once no JS listener is left for this key
        if (set2 == null || set2.isEmpty()) {
            Log2.log("KdsEventBus", "do unSubscribe for " + key);
            getEventClient().unsubscribeNamed(key, this.eventBusCallback);
        }
    }

    @ReactMethod
    public final void subscribe(@NotNull String key, @NotNull String listenerId) {
        // Creates the key's set the first time the key is seen.
        Set ulongSet = (Set) getListenerIdMap().get(key);
        if (ulongSet == null) {
            ulongSet = new ArraySet();
            getListenerIdMap().put(key, ulongSet);
        }
        // The check runs before the add below, so a set emptied by unSubscribe registers with the
        // bus again on the next subscribe.
        Set set = (Set) getListenerIdMap().get(key);
        // Register with the bus only for the first listener of this key
        if (set.isEmpty()) {
            Log2.log("KdsEventBus", "do Subscribe for " + key);
            getEventClient().subscribeNamed(key, JSONObject.class, this.eventBusCallback);
        }
        // Adding an id that is already present leaves the set unchanged, and the key is not
        // registered a second time.
        ulongSet.add(listenerId);
    }

    /**
     * Holds no members.
     */
    public static final class Companion {
        public Companion() {
        }
    }

}
