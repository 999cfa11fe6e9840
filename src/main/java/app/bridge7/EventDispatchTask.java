/*
 * Runnable that holds one React Native event and, when run, passes it to the event dispatcher of
 * the UI manager module in the host's React context, on whatever thread runs it.
 */
package app.bridge7;

import com.facebook.react.uimanager.UIManagerModule;

import com.facebook.react.uimanager.events.Event;

public final class EventDispatchTask implements java.lang.Runnable {
    public final com.facebook.react.views.nsr.module.NsrEventDispatcher host;
    public final Event event;

    public EventDispatchTask(com.facebook.react.views.nsr.module.NsrEventDispatcher host, Event event) {
        this.host = host;
        this.event = event;
    }

    @Override
    public final void run() {
        host.nsrContext.getReactContext().getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(event);
    }
}
