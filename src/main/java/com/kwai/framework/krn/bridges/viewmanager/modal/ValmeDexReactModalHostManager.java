package com.kwai.framework.krn.bridges.viewmanager.modal;

import annotations.KrnName;

import com.facebook.react.views.modal.ReactModalHostView;
import com.kwai.modal.KrnReactModalHostManager;

import modalview.KLingModalHostView;

import reactview.NsrReactConfig;

@KrnName(name = "RCTModalHostView")
public class ValmeDexReactModalHostManager extends KrnReactModalHostManager {

    /**
     * The manager is registered under the standard RCTModalHostView name but creates
     * KLingModalHostView instances.
     */
    @Override
    public ReactModalHostView createViewInstance(NsrReactConfig reactContext) {
        return new KLingModalHostView(reactContext);
    }

}
