/*
 * Callback that forwards an NSR operation's boolean result to the UI thread as an
 * NsrViewUpdateTask, together with the target, label and listener it was built with.
 */
package com.facebook.react.views.nsr.uimanager;

import com.facebook.react.bridge.UiThreadUtil;

import updates.NsrTarget;
import updates.NsrViewUpdateTask;

import nsr.NsrListener;

import callback.NsrCallback;

public final class NsrViewUpdater implements NsrCallback {
    public final NsrTarget target;
    public final String label;
    /**
     * Listener handed to each NsrViewUpdateTask this callback creates.
     */
    public final NsrListener listener;

    public NsrViewUpdater(final NsrTarget target, final String label, final NsrListener listener) {
        this.target = target;
        this.label = label;
        this.listener = listener;
    }

    @Override
    public final void onResult(final boolean o) {
        UiThreadUtil.runOnUiThread(new NsrViewUpdateTask(target, o, label, listener));
    }
}
