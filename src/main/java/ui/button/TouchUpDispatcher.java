/*
 * Registered once per TouchEvent for touch up. It wraps the raw event payload in EventArgs once
 * and passes the same wrapper to every touch-up listener in list order.
 */
package ui.button;

import app.event.EventArgs;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchUpDispatcher implements Function1 {
    public final TouchEvent events;

    @Override
    public final Object invoke(Object obj) {
        TouchEvent touchEvent = this.events;
        // A single wrapper is shared by all listeners, so none of them gets its own copy.
        EventArgs wrap = EventArgs.Companion.wrap(obj);
        Iterator<Function1<EventArgs, Unit>> it = touchEvent.touchUpListeners.iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(wrap);
        }
        return Unit.INSTANCE;
    }

    public TouchUpDispatcher(TouchEvent touchEvent) {
        this.events = touchEvent;
    }
}
