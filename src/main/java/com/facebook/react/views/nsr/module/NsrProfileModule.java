/*
 * Routes UI events to the event dispatcher of the React context attached to a BridgeHost. If a
 * context is attached, the event goes straight to UIManagerModule's dispatcher. Otherwise the
 * dispatch is wrapped in a ViewTagUpdater, queued in the host's pending-task set for the event's
 * view tag, and the host is told through onPendingTaskAdded. If the host later calls
 * updateViewTag, the queued task rewrites the event's tag.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.ProfileModule;

import java.util.Set;

import host.BridgeHost;

import app.bridge3.ViewTagUpdater;

public class NsrProfileModule extends ProfileModule {
    public final BridgeHost mNsrThemedReactContext;

    public NsrProfileModule(BridgeHost nsrThemedReactContext) {
        // The base class gets a new ReactApplicationContext built from the host.
        super(new ReactApplicationContext(nsrThemedReactContext));
        mNsrThemedReactContext = nsrThemedReactContext;
    }

    @Override
    public void dispatchEvent(final Event event) {
        if (mNsrThemedReactContext == null) {
            return;
        }

        if (mNsrThemedReactContext.getAttachedContext() != null) {
            mNsrThemedReactContext.getAttachedContext()
                    .getNativeModule(UIManagerModule.class)
                    .getEventDispatcher()
                    .dispatchEvent(event);
        } else {
            // No context attached yet: queue the dispatch for this view tag
            final int viewTag = event.getViewTag();
            Set<ViewTagUpdater> tagUpdaterSet = mNsrThemedReactContext.getPendingTasks(viewTag);
            // If there is no pending set for the tag, nothing is queued and the event is not
            // dispatched.
            if (tagUpdaterSet != null) {
                tagUpdaterSet.add(new ViewTagUpdater() {
                    @Override
                    public void updateViewTag(int oldViewTag, int newViewTag) {
                        event.updateViewTag(newViewTag);
                    }

                    @Override
                    public void run() {
                        // run looks up getAttachedContext again when it executes, so a context
                        // must be attached by then.
                        mNsrThemedReactContext.getAttachedContext()
                                .getNativeModule(UIManagerModule.class)
                                .getEventDispatcher()
                                .dispatchEvent(event);
                    }
                });
                mNsrThemedReactContext.onPendingTaskAdded(viewTag);
            }
        }
    }


}
