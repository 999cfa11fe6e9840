/*
 * Delivers events from native views to the JS RCTEventEmitter of the context attached to a
 * BridgeHost. If no context is attached yet, the event is queued instead. Queued events go into
 * the host's pending-task set for the view id as ViewTagUpdater tasks, and onPendingTaskAdded
 * notifies the host. The host's manager, if present, also gets every deferred event at once
 * through onNsrEvent.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Set;

import host.BridgeHost;

import app.bridge3.ViewTagUpdater;

import nsr.NsrManagerBase;

public class NsrRCTEventEmitter implements RCTEventEmitter {
    public BridgeHost mNsrThemedReactContext;

    public NsrRCTEventEmitter(BridgeHost nsrThemedReactContext) {
        mNsrThemedReactContext = nsrThemedReactContext;
    }

    @Override
    public void receiveEvent(int viewId, String eventName, WritableMap event) {
        if (mNsrThemedReactContext.getAttachedContext() != null) {
            mNsrThemedReactContext.getAttachedContext()
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(viewId, eventName, event);
        } else {
            Set<ViewTagUpdater> tagUpdaterSet = mNsrThemedReactContext.getPendingTasks(viewId);
            // The manager is told about the event right away, before any queuing, even when no
            // pending set exists for viewId.
            NsrManagerBase mNsrManager = mNsrThemedReactContext.nsrManager;
            if (mNsrManager != null) {
                mNsrManager.onNsrEvent(viewId, eventName, event);
            }
            // Without a pending set, the event reaches only the manager above and never JS.
            if (tagUpdaterSet != null) {
                tagUpdaterSet.add(new ViewTagUpdater() {
                    // Holds viewId until updateViewTag sets a new tag. run() sends to this field,
                    // not to viewId.
                    public int viewTag = viewId;

                    @Override
                    public void updateViewTag(int oldViewTag, int newViewTag) {
                        viewTag = newViewTag;
                    }

                    @Override
                    public void run()  {
                        // The attached context is looked up again when the task runs, not when it
                        // was queued.
                        mNsrThemedReactContext.getAttachedContext()
                                .getJSModule(RCTEventEmitter.class)
                                .receiveEvent(viewTag, eventName, event);
                    }
                });
                mNsrThemedReactContext.onPendingTaskAdded(viewId);
            }
        }
    }

    @Override
    public void receiveTouches(String eventName, WritableArray touches, WritableArray changedIndices) {

    }
}
