/*
 * Forwards JS log calls to the RCTLog module of the attached React context, and defers them while
 * no context is attached. A deferred call is queued under the host's rootTag as a ViewTagUpdater.
 * If there is no pending set for that tag, it goes into pendingRunnables as a plain Runnable
 * instead.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.util.RCTLog;

import java.util.Set;

import host.BridgeHost;

import app.bridge3.ViewTagUpdater;

public class NsrRCTLog implements RCTLog {
    public BridgeHost mNsrThemedReactContext;

    public NsrRCTLog(BridgeHost nsrThemedReactContext) {
        mNsrThemedReactContext = nsrThemedReactContext;
    }

    @Override
    public void logIfNoNativeHook(String level, String message) {
        if (mNsrThemedReactContext.getAttachedContext() != null) {
            mNsrThemedReactContext.getAttachedContext()
                    .getJSModule(RCTLog.class)
                    .logIfNoNativeHook(level, message);
        } else {
            // The call carries no view id, so the host's root tag is the key.
            Set<ViewTagUpdater> tagUpdaterSet = mNsrThemedReactContext.getPendingTasks(mNsrThemedReactContext.rootTag);
            if (tagUpdaterSet != null) {
                tagUpdaterSet.add(new ViewTagUpdater() {

                    @Override
                    public void updateViewTag(int oldViewTag, int newViewTag) {

                    }

                    @Override
                    public void run() {
                        mNsrThemedReactContext.getAttachedContext()
                                .getJSModule(RCTLog.class)
                                .logIfNoNativeHook(level, message);
                    }
                });
            } else {
                // Both deferred forms look up the attached context only when they run.
                mNsrThemedReactContext.pendingRunnables.add((Runnable) () -> mNsrThemedReactContext.getAttachedContext()
                        .getJSModule(RCTLog.class)
                        .logIfNoNativeHook(level, message));
            }
        }
    }
}
