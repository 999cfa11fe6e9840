/*
 * Same capture-and-post shape as NsrTemplateLoadCallback, but each result is posted to the UI
 * thread as a FilterPageViewModel task. NsrView passes this to loadUiTemplate from its download
 * callback, after the first successful response has been stored as the UI template.
 */
package com.facebook.react.views.nsr.uimanager;

import com.facebook.react.bridge.UiThreadUtil;

import nsr.FilterPageViewModel;
import nsr.CodeBody;

import nsrbridge.EvtaLioViewAdapter;

import nsrhost.ActionResult;

public final class NsrTemplateLoadDispatch implements EvtaLioViewAdapter {
    public final CodeBody mEngineHost;
    public final String mTemplateKey;
    public final ActionResult mCallback;

    public NsrTemplateLoadDispatch(CodeBody engineHost, String templateKey, ActionResult callback) {
        this.mEngineHost = engineHost;
        this.mTemplateKey = templateKey;
        this.mCallback = callback;
    }

    @Override
    public final void onResult(boolean isHit) {
        CodeBody engineHost = mEngineHost;
        String templateKey = mTemplateKey;
        ActionResult callback = mCallback;
        java.util.Objects.requireNonNull(engineHost);
        UiThreadUtil.runOnUiThread(new FilterPageViewModel(engineHost, isHit, templateKey, callback));
    }
}
