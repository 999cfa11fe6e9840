/*
 * Keeps a list of callbacks for each event name and delivers data to them. addListener creates the
 * list on first use and appends a callback unless an equal one is already registered. dispatch
 * copies that list, turns the data into a string and calls each callback in registration order.
 * One static Gson instance does the conversion for every emitter.
 */
package app.layout3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nBaseNode.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseNode.kt\ncom/kwai/kcmp/component/kwui/android/component/base/layout/BaseEventEmitter\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,96:1\n381#2,7:97\n1863#3,2:104\n*S KotlinDebug\n*F\n+ 1 BaseNode.kt\ncom/kwai/kcmp/component/kwui/android/component/base/layout/BaseEventEmitter\n*L\n29#1:97,7\n55#1:104,2\n*E\n")
public class EventEmitter {
    /**
     * ConcurrentHashMap lets add and dispatch run from different threads; each value is a
     * CopyOnWriteArrayList created in addListener.
     */
    @NotNull
    public final Map<String, List<Function1<Object, Unit>>> listeners = new ConcurrentHashMap<>();
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
    @NotNull
    public static final Gson gson = new Gson();

    public final boolean hasListeners(@NotNull String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Checks only that the key is present, not that its list is non-empty.
        return this.listeners.containsKey(event);
    }

    public final void addListener(@NotNull String event, @NotNull Function1<Object, Unit> callback) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(callback, "callback");
        List<Function1<Object, Unit>> eventListeners = this.listeners.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>());

        // Locking the list makes the contains-then-add pair atomic, so two threads adding the same
        // callback cannot both insert it.
        synchronized (eventListeners) {
            if(!eventListeners.contains(callback)) {
                eventListeners.add(callback);
            }
        }

    }

    public final <T> void dispatch(@NotNull String event, T data) {
        Intrinsics.checkNotNullParameter(event, "event");
        List<Function1<Object, Unit>> eventListeners = this.listeners.get(event);
        if(eventListeners != null) {
            // Because the loop runs over a copy, listeners added during dispatch are not called in
            // this pass.
            for (Function1 callback : CollectionsKt.toList(eventListeners)) {
                try {
                    // Strings pass through unchanged, null stays null, and anything else becomes
                    // Gson JSON; for example, a map {x=1} arrives as {"x":1}.
                    String jsonData = data instanceof String ? (String)data : (data == null?null:gson.toJson(data));
                    callback.invoke(jsonData);
                } catch (Exception e) {
                    String errorMessage = "Error in event callback for \'" + event + "\': " + e.getMessage();
                    System.out.println(errorMessage);
                }
            }
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
