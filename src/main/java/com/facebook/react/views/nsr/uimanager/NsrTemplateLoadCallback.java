/*
 * Adapter handed to an event host's loadUiTemplate. It keeps the engine host, template key and
 * result callback, and each result posts a TypeNode task to the UI thread. That task carries all
 * three plus the hit flag. The engine host must be non-null by then.
 */
package com.facebook.react.views.nsr.uimanager;

import com.facebook.react.bridge.UiThreadUtil;

import nsr.TypeNode;
import nsr.CodeBody;

import nsrbridge.EvtaLioViewAdapter;

import nsrhost.ActionResult;

public final class NsrTemplateLoadCallback implements EvtaLioViewAdapter {
    public final CodeBody mEngineHost;
    public final String mTemplateKey;
    public final ActionResult mCallback;

    public NsrTemplateLoadCallback(CodeBody engineHost, String templateKey, ActionResult callback) {
        this.mEngineHost = engineHost;
        this.mTemplateKey = templateKey;
        this.mCallback = callback;
    }

    @Override
    public final void onResult(boolean isHit) {
        CodeBody engineHost = this.mEngineHost;
        String templateKey = this.mTemplateKey;
        ActionResult callback = this.mCallback;
        java.util.Objects.requireNonNull(engineHost);
        UiThreadUtil.runOnUiThread(new TypeNode(engineHost, isHit, templateKey, callback));
    }
}
