/*
 * Extends the base event so that registering a new click handler does not silence the one it
 * replaces. onClick saves the click handler currently registered before handing the new one to the
 * base class. dispatchEvent runs any saved handler ahead of the base dispatch, and release drops
 * the saved handlers along with the base state.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.event.ClickParams;
import com.kwai.kcmp.core.base.event.Event;
import com.kwai.kcmp.core.base.event.EventName;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nComposeEvent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ComposeEvent.kt\ncom/kwai/kcmp/core/base/ComposeEvent\n+ 2 FastCollect.kt\ncom/kwai/kcmp/core/collection/FastCollectKt\n*L\n1#1,53:1\n20#2:54\n*S KotlinDebug\n*F\n+ 1 ComposeEvent.kt\ncom/kwai/kcmp/core/base/ComposeEvent\n*L\n26#1:54\n*E\n")
public class EventRouter extends Event {
    @NotNull
    public final Map<String, Function1<Object, Unit>> handlers;

    public EventRouter() {
        this.handlers = new HashMap<>();
    }

    @Override
    public void release() {
        super.release();
        this.handlers.clear();
    }

    @Override
    public void onClick(@NotNull Function1<? super ClickParams, Unit> handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        EventName name = EventName.CLICK;
        // Map.put keeps one saved handler per event name. After a third onClick, whatever
        // getEventHandler returns on that call replaces the earlier saved entry.
        Function1<Object, Unit> clickHandler = this.getEventHandler(name.getValue());
        if (clickHandler != null) {
            this.handlers.put(name.getValue(), clickHandler);
        }
        super.onClick(handler);
    }

    @Override
    public boolean dispatchEvent(@NotNull String eventName, @Nullable Object obj) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // A local entry, the handler registered before the latest one, runs first. The base
        // dispatch then runs the latest handler.
        if (this.handlers.get(eventName) != null) {
            Function1<Object, Unit> handler = this.handlers.get(eventName);
            if (handler != null) {
                handler.invoke(obj);
            }
        }
        super.dispatchEvent(eventName, obj);
        // The result is true whether or not any handler ran.
        return true;
    }
}
