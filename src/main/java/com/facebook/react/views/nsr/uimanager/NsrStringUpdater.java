/*
 * Callback that, once an NSR operation reports its boolean result, posts an NsrStringUpdateTask
 * with the target, label, value and that result to the UI thread.
 */
package com.facebook.react.views.nsr.uimanager;

import com.facebook.react.bridge.UiThreadUtil;

import updates.NsrStringUpdateTask;
import updates.NsrTarget;

import callback.NsrCallback;

public final class NsrStringUpdater implements NsrCallback {
    public final NsrTarget target;
    public final String label;
    public final String value;

    public NsrStringUpdater(final NsrTarget target, final String label, final String value) {
        this.target = target;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void onResult(final boolean o) {
        UiThreadUtil.runOnUiThread(new NsrStringUpdateTask(target, o, label, value));
    }
}
