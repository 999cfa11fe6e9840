/*
 * Registered once per TouchEvent for touch down. It wraps the raw event payload in EventArgs once
 * and passes the same wrapper to every touch-down listener in list order.
 */
package ui.button;

import app.event.EventArgs;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchDownDispatcher implements Function1 {
    public final TouchEvent events;

    @Override
    public final Object invoke(Object obj) {
        TouchEvent touchEvent = this.events;
        // A single wrapper is shared by all listeners, so none of them gets its own copy.
        EventArgs wrap = EventArgs.Companion.wrap(obj);
        Iterator<Function1<EventArgs, Unit>> it = touchEvent.touchDownListeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(wrap);
        }
        return Unit.INSTANCE;
    }

    public TouchDownDispatcher(TouchEvent touchEvent) {
        this.events = touchEvent;
    }
}
