/*
 * Routes UI events for an NSR view. Once the NsrState holds a React context, events go to that
 * context's UIManagerModule event dispatcher. Until then, each event is wrapped in an
 * EventDispatchTask and parked in the pending-task set kept for its view tag.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.Set;

import app.bridge7.EventDispatchTask;
import com.facebook.react.uimanager.events.EventDispatcherImpl;
import com.facebook.react.uimanager.events.Event;
import nsr.NsrState;

public class NsrEventDispatcher extends EventDispatcherImpl {
    public NsrState nsrContext;

    public NsrEventDispatcher(NsrState nsrThemedReactContext, ReactApplicationContext context){
        super(context);
        this.nsrContext = nsrThemedReactContext;
    }

    @Override
    public void dispatchEvent(Event event) {
        if (nsrContext.getReactContext() != null) {
            nsrContext.getReactContext().getNativeModule(UIManagerModule.class).getEventDispatcher().dispatchEvent(event);
        } else {
            int viewTag = event.getViewTag();
            // An event whose view tag has no pending set is neither queued nor dispatched.
            Set<Runnable> pendingTasks = nsrContext.getPendingTasks(viewTag);
            if (pendingTasks != null) {
                pendingTasks.add(new EventDispatchTask(this, event));
            }
        }
    }

}
