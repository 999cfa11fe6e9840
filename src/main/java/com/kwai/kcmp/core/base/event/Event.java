/*
 * Event container that keeps named handlers from BaseEvent, a flag per registered name, and an
 * ordered map of child events. Lifecycle calls run on this event and are then passed to each child
 * in insertion order. Dispatch tries this event's own handlers first and falls back to children.
 * Registration records the flag and reports the name to the pager logger when one exists, and
 * onAttach reports every handler name again.
 */
package com.kwai.kcmp.core.base.event;

import com.kwai.kcmp.core.base.BaseView;

import java.util.HashMap;
import java.util.Map;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import events.BaseEvent;
import events.ClickHandlerAdapter;

import app.kcmp.base.BoolKt;
import app.kcmp.base.PagerLogger;

import kotlin.jvm.functions.Function1;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nEvent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Event.kt\ncom/kwai/kcmp/core/base/event/Event\n+ 2 FastCollect.kt\ncom/kwai/kcmp/core/collection/FastCollectKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,258:1\n20#2:259\n24#2:274\n1863#3,2:260\n1863#3,2:262\n1863#3,2:264\n1863#3,2:266\n1863#3,2:268\n1863#3,2:270\n1863#3,2:272\n*S KotlinDebug\n*F\n+ 1 Event.kt\ncom/kwai/kcmp/core/base/event/Event\n*L\n64#1:259\n66#1:274\n127#1:260,2\n137#1:262,2\n145#1:264,2\n151#1:266,2\n158#1:268,2\n165#1:270,2\n244#1:272,2\n*E\n")
public class Event extends BaseEvent {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Per event name, the BoolKt.toInt value of the isDomEvent flag last passed to registerEvent;
     * onAttach reads it when re-reporting names.
     */
    @NotNull
    public final Map<String, Integer> eventFlags = new HashMap<String, Integer>();
    @Nullable
    public Function1<? super AnimationCompletionParams, Unit> animationHandler;

    /**
     * Built by LinkedHashMapFactory on the first getChildEvents call, so children keep insertion
     * order; NONE mode takes no lock, so the map must only be touched from one thread.
     */
    @NotNull
    public final Lazy childEventsHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, LinkedHashMapFactory.instance);

    public Event() {
    }

    @Override
    public void release() {
        super.release();
        for (BaseEvent childEvent : getChildEvents().values()) {
            childEvent.release();
        }

        // Clearing after releasing drops the released children so later dispatch and lifecycle
        // calls no longer reach them.
        getChildEvents().clear();
    }

    @Override
    public void onAttach() {
        PagerLogger logger = getPagerLogger();
        if (logger != null) {
            // Re-report every registered event with its stored flag
            for (String eventName : getEventHandlers().keySet()) {
                Number integer = eventFlags.get(eventName);
                // A handler name with no stored flag is reported with 0.
                int id = integer != null ? integer.intValue() : 0;
                logger.reportEvent(eventName, id);
            }
        }

        for (BaseEvent childEvent : getChildEvents().values()) {
            childEvent.onAttach();
        }
    }

    @Override
    public boolean isEmpty() {
        // Reads the handler map directly and, through getChildEvents, creates the child map if it
        // did not exist yet.
        return eventHandlers.isEmpty() && getChildEvents().isEmpty();
    }

    public final Map<String, BaseEvent> getChildEvents() {
        return (Map<String, BaseEvent>) this.childEventsHolder.getValue();
    }

    @Override
    public void onDetach() {
        for (BaseEvent childEvent : getChildEvents().values()) {
            (childEvent).onDetach();
        }
    }

    @Override
    public void onViewUpdate(@NotNull BaseView<?, ?> baseView) {
        Intrinsics.checkNotNullParameter(baseView, "view");
        if (getChildEvents().isEmpty()) {
            return;
        }

        for (BaseEvent childEvent : getChildEvents().values()) {
            childEvent.onViewUpdate(baseView);
        }
    }

    @Override
    public void onLayout(@NotNull BaseView<?, ?> baseView) {
        Intrinsics.checkNotNullParameter(baseView, "view");
        if (getChildEvents().isEmpty()) {
            return;
        }

        for (BaseEvent childEvent : getChildEvents().values()) {
            childEvent.onLayout(baseView);
        }
    }

    public void onClick(@NotNull Function1<? super ClickParams, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "handler");
        // The typed click handler is wrapped in ClickHandlerAdapter and stored under the click
        // event name through addEventHandler, so it is flagged and reported like any other non-DOM
        // name.
        addEventHandler(EventName.CLICK.getValue(), new ClickHandlerAdapter(function1));
    }

    @Nullable
    public final Function1<Object, Unit> getEventHandler(@NotNull String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        return (Function1) getEventHandlers().get(eventName);
    }

    @Override
    public void addEventHandler(@NotNull String eventName, @NotNull Function1<Object, Unit> function1) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(function1, "eventHandlerFn");
        super.addEventHandler(eventName, function1);
        // Passes isDomEvent as false, so names added this way are stored with that flag and
        // reported to the logger.
        this.registerEvent(eventName, function1, false);
    }

    @Override
    public boolean dispatchEvent(@NotNull String eventName, @Nullable Object any) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // A true result from this event's own handlers ends dispatch; otherwise children are tried
        // in insertion order and the first true return skips the rest.
        if (super.dispatchEvent(eventName, any)) {
            return true;
        }

        for (BaseEvent childEvent : getChildEvents().values()) {
            if (childEvent.dispatchEvent(eventName, any)) {
                return true;
            }
        }

        return false;
    }

    public final void registerEvent(@NotNull String eventName, @NotNull Function1<Object, Unit> function1, boolean isDomEvent) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(function1, "eventHandlerFn");
        // Calls the base addEventHandler rather than this class's override, which itself calls
        // registerEvent and would recurse without end.
        super.addEventHandler(eventName, function1);
        eventFlags.put(eventName, BoolKt.toInt(isDomEvent));
        // With no logger yet, the name is still reported later, since onAttach walks every stored
        // handler name.
        PagerLogger logger = getPagerLogger();
        if (logger != null) {
            logger.reportEvent(eventName, BoolKt.toInt(isDomEvent));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
