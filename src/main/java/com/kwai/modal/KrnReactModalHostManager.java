/*
 * Takes over React Native's RCTModalHostView name so that each JS Modal is backed by a
 * KrnModalHostView instead of the stock host view.
 */
package com.kwai.modal;

import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.modal.ReactModalHostView;

import modalhost.KrnModalHostView;

import com.facebook.react.module.annotations.ReactModule;

import com.facebook.react.uimanager.ThemedReactContext;

@ReactModule(canOverrideExistingModule = true, name = "RCTModalHostView")
public class KrnReactModalHostManager extends ReactModalHostManager {
    @Override
    public ReactModalHostView createViewInstance(ThemedReactContext reactContextWrapper) {
        return new KrnModalHostView(reactContextWrapper);
    }

    @Override
    public boolean canOverrideExistingModule() {
        // Mirrors the annotation; true lets this manager take the name already held by the
        // built-in modal manager.
        return true;
    }
}
