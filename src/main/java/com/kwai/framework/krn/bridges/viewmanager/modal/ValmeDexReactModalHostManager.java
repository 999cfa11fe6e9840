/*
 * Registers under the stock RCTModalHostView name, so JS modals use this manager, which keeps the
 * behavior of KrnReactModalHostManager but creates each modal host as a KLingModalHostView.
 */
package com.kwai.framework.krn.bridges.viewmanager.modal;

import com.facebook.react.module.annotations.ReactModule;

import com.facebook.react.views.modal.ReactModalHostView;
import com.kwai.modal.KrnReactModalHostManager;

import modalview.KLingModalHostView;

import com.facebook.react.uimanager.ThemedReactContext;

@ReactModule(name = "RCTModalHostView")
public class ValmeDexReactModalHostManager extends KrnReactModalHostManager {

    @Override
    public ReactModalHostView createViewInstance(ThemedReactContext reactContext) {
        return new KLingModalHostView(reactContext);
    }

}
